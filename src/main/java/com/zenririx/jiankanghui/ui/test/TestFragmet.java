/*
 * Fragment that shows one title. newInstance stores the title in the arguments bundle under
 * "title", and onCreateView inflates the layout and lets setupViews copy that title into
 * textSecond.
 */
package com.zenririx.jiankanghui.ui.test;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenririx.jiankanghui.binding.ActivityTestFragmentBinding;
import com.zenririx.jiankanghui.frame.FrameFragment;

public class TestFragmet extends FrameFragment {

    ActivityTestFragmentBinding binding;

    public static Fragment newInstance(Context context, String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        // Fragment.instantiate creates the class by name and attaches args, so the title is kept
        // in the arguments when the fragment is recreated.
        return instantiate(context,
                TestFragmet.class.getCanonicalName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the fragment's own getLayoutInflater instead of the inflater passed in, and
        // inflates without the container.
        binding = ActivityTestFragmentBinding.inflate(getLayoutInflater());
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        Bundle bundle = getArguments();
        // Shows the fallback text when the arguments lack a "title" entry.
        binding.textSecond.setText(bundle.getString("title", "默认标题"));
        binding.textFirst.setOnClickListener(sourceView -> onButtonClick(sourceView));
    }

    private static void onButtonClick(View sourceView) {
    }
}
