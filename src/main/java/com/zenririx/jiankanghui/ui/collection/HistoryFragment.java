/*
 * Shows watch history split into three sections, today, past three days and older, each a
 * three-column grid with its own adapter and layout. The presenter pushes each section through its
 * own show method; a section with no entries is hidden, and the header count is the sum of the
 * three section sizes, recomputed after every update. Item clicks and deletes go to the presenter,
 * and so does the clear-all action once the confirm dialog is accepted. Focus leaving any grid to
 * the left moves to the back provider's view, which the activity sets to its history tab.
 */
package com.zenririx.jiankanghui.ui.collection;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.binding.ListPanelBinding;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.frame.FrameFragment;
import com.zenririx.jiankanghui.frame.InjectField;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.model.entity.HistoryModel;
import com.zenririx.jiankanghui.ui.collection.presenter.HistoryAdapter;
import com.zenririx.jiankanghui.ui.collection.presenter.HistoryContract;
import com.zenririx.jiankanghui.ui.collection.presenter.HistoryPresenter;
import com.zenririx.jiankanghui.ui.videodetail.VideoDetailActivity;
import com.zenririx.jiankanghui.ui.widget.media.FocusKeepRecyclerView;

import java.util.List;

public class HistoryFragment extends FrameFragment implements HistoryContract.HistoryView {

    @InjectField
    HistoryPresenter historyPresenter;

    ListPanelBinding binding;
    /**
     * One adapter per section; all three share a single item listener, so clicks and deletes act
     * the same in every section.
     */
    HistoryAdapter firstAdapter;
    HistoryAdapter secondAdapter;
    HistoryAdapter thirdAdapter;

    /**
     * Each count holds the size last shown in its section and is zero while that section is
     * hidden; updateTotalCount adds the three.
     */
    int firstCount;
    int secondCount;
    int thirdCount;

    boolean loaded = false;

    /**
     * One listener instance is shared by all three recyclers, so the left-focus rule is the same
     * wherever focus leaves.
     */
    FocusKeepRecyclerView.OnFocusLostListener focusLostListener = (v, direction) -> onFocusLost(v, direction);

    //空Fragment
    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    public HistoryFragment() {
    }

    /**
     * 创建历史视图
     *
     * @param savedInstanceState 保持实例
     * @return 根视图
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_collection_frgment_history, container, false);
        // Adapters are created here, so the show methods must not be called before the view
        // exists.
        setupRecyclers();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupRecyclers() {
        // The clear button opens a confirmation dialog rather than clearing at once.
        binding.deleteLayout.setOnClickListener(v -> onClearClick(v));
        binding.todayRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        HistoryAdapter.OnHistoryItemListener listener = new HistoryAdapter.OnHistoryItemListener() {
            @Override
            public void onItemClick(HistoryModel model) {
                historyPresenter.openChannel(model);
            }

            @Override
            public void onItemDelete(HistoryModel model) {
                historyPresenter.deleteHistory(model);
            }
        };
        // The assignment inside the call keeps the adapter so showTodayHistory can fill it later.
        binding.todayRecycler.setAdapter(firstAdapter = new HistoryAdapter((FrameActivity) getActivity(), listener));

        binding.threeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.threeRecycler.setAdapter(secondAdapter = new HistoryAdapter((FrameActivity) getActivity(), listener));

        binding.moreRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.moreRecycler.setAdapter(thirdAdapter = new HistoryAdapter((FrameActivity) getActivity(), listener));

        binding.todayRecycler.setFocusLostListener(focusLostListener);
        binding.threeRecycler.setFocusLostListener(focusLostListener);
        binding.moreRecycler.setFocusLostListener(focusLostListener);
    }

    private void onClearClick(View view) {
        showClearDialog();
    }

    private View onFocusLost(View v, int direction) {
        // The same left-focus rule as the collection page: the back provider's view comes back, or
        // null when no provider is set.
        if (direction == View.FOCUS_LEFT && backProvider != null) {
            return backProvider.onBack();
        } else {
            return null;
        }
    }

    private void showClearDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.txt_clear_history_title)
                .setMessage(R.string.txt_clear_history_message)
                .setNegativeButton(R.string.txt_cancel, (dialog, which) -> onCancelClicked(dialog, which))
                .setPositiveButton(R.string.txt_confirm, (dialog, which) -> onConfirmClicked(dialog, which))
                .create()
                .show();
    }

    /**
     * Static because it only needs the dialog it is given; cancelling changes nothing else.
     */
    private static void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onConfirmClicked(DialogInterface dialog, int which) {
        // Dismiss first, then ask the presenter to clear; this method changes no section itself,
        // so the page updates only through later show calls.
        dialog.dismiss();
        historyPresenter.clearHistory();
    }

    @Override
    public void showTodayHistory(List<HistoryModel> models) {
        // Null and empty are treated the same: the section is hidden and its count set to zero,
        // while the adapter keeps whatever list it had before.
        if (models != null && models.size() > 0) {
            firstAdapter.setList(models);
            firstCount = models.size();
            binding.todayLayout.setVisibility(View.VISIBLE);
        } else {
            firstCount = 0;
            binding.todayLayout.setVisibility(View.GONE);
        }
        updateTotalCount();
    }

    @Override
    public void showPastThreeDaysHistory(List<HistoryModel> models) {
        // Same rule as showTodayHistory, for the second section.
        if (models != null && models.size() > 0) {
            secondAdapter.setList(models);
            secondCount = models.size();
            binding.threeLayout.setVisibility(View.VISIBLE);
        } else {
            secondCount = 0;
            binding.threeLayout.setVisibility(View.GONE);
        }
        // Each section update refreshes the total at once, so the label is right no matter in what
        // order the three calls arrive.
        updateTotalCount();
    }

    @Override
    public void showOlderHistory(List<HistoryModel> models) {
        // Same rule as showTodayHistory, for the third section.
        if (models != null && models.size() > 0) {
            thirdAdapter.setList(models);
            thirdCount = models.size();
            binding.moreLayout.setVisibility(View.VISIBLE);
        } else {
            thirdCount = 0;
            binding.moreLayout.setVisibility(View.GONE);
        }
        updateTotalCount();
    }

    public void updateTotalCount() {
        // For example, today 4, past three days 0 and older 7 shows "11", with the middle section
        // hidden; the empty string makes this a text value rather than a resource id.
        binding.videoCount.setText((firstCount + secondCount + thirdCount) + "");
    }

    @Override
    public void showChannel(ChannelModel model) {
        // Opens video detail for a channel supplied by the presenter, whose openChannel receives
        // the item clicks from every section.
        VideoDetailActivity.start(getActivity(), model);
    }
}
