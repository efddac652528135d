/*
 * Screen with two tabs, history and collection, that swap their fragments into one container
 * frame. onCreate binds the layout and then wires the tab clicks, showing history by default. Each
 * fragment gets a back provider that returns its own tab view, so focus moving left out of a
 * fragment's grid lands back on that tab. The collection tab shows its page only when the
 * presenter reports a push token; otherwise a toast says the user is not logged in.
 */
package com.zenririx.jiankanghui.ui.collection;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.binding.CollectionLayoutBinding;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.frame.InjectField;
import com.zenririx.jiankanghui.ui.collection.presenter.CollectionPresenter;

public class CollectionActivity extends FrameActivity {
    @InjectField
    CollectionPresenter collectionPresenter;

    CollectionLayoutBinding binding;
    HistoryFragment historyFragment;
    CollectionFragment collectionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_collection);
        bindListeners();
    }

    private void bindListeners() {
        // Focus starts on the history tab to match the page shown first.
        binding.history.requestFocus();
        binding.history.setOnClickListener(v -> onHistoryClick(v));
        binding.collect.setOnClickListener(v -> onCollectionClick(v));
        showHistory();
    }

    private void onHistoryClick(View view) {
        showHistory();
    }

    private void onCollectionClick(View view) {
        showCollection();
    }

    private void showHistory() {
        // A new fragment is built on every click, so pressing a tab again rebuilds its page from
        // scratch.
        historyFragment = HistoryFragment.newInstance();
        historyFragment.setBackProvider(() -> getHistoryTab());
        // commitAllowingStateLoss lets the swap run even after state has been saved, at the cost
        // of that change being lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.frame.getId(), historyFragment)
                .commitAllowingStateLoss();
    }

    private View getHistoryTab() {
        return binding.history;
    }

    private void showCollection() {
        //1.未登录时提示需要登录
        //2.登录后才能显示收藏页相关信息
        if (collectionPresenter.hasPushToken()) {
            collectionFragment = CollectionFragment.newInstance();
            collectionFragment.setBackProvider(() -> getCollectionTab());
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.frame.getId(), collectionFragment)
                    .commitAllowingStateLoss();
        } else {
            showToast("用户暂未登录");
        }
    }

    private View getCollectionTab() {
        return binding.collect;
    }
}
