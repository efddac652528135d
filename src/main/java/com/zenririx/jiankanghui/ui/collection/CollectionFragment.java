/*
 * Shows the user's collected videos in a three-column grid under a count label. onCreateView binds
 * the layout and builds the recycler and adapter, then asks the presenter to load collections; the
 * presenter answers through showCollections. Clicking an item opens its video detail page, and
 * deleting one asks the presenter to cancel that collection. Moving focus left out of the grid
 * hands it to the back provider's view, which the activity sets to its collection tab.
 */
package com.zenririx.jiankanghui.ui.collection;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.binding.RecyclerPageBinding;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.frame.FrameFragment;
import com.zenririx.jiankanghui.frame.InjectField;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.ui.collection.presenter.CollectAdapter;
import com.zenririx.jiankanghui.ui.collection.presenter.CollectContract;
import com.zenririx.jiankanghui.ui.collection.presenter.CollectPresenter;
import com.zenririx.jiankanghui.ui.videodetail.VideoDetailActivity;

import java.util.List;

public class CollectionFragment extends FrameFragment implements CollectContract.CollectView {
    @InjectField
    CollectPresenter collectPresenter;

    RecyclerPageBinding binding;
    CollectAdapter adapter;

    //空Fragment
    public static CollectionFragment newInstance() {
        return new CollectionFragment();
    }

    /**
     * 创建视频收藏列表视图并加载收藏
     *
     * @param savedInstanceState 保持实例
     * @return 根视图
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_collection_frgment_collect, container, false);
        setupRecycler();
        // Must run after setupRecycler: if the presenter answers synchronously, showCollections
        // needs the adapter to exist already.
        collectPresenter.loadCollections(false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void setupRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.recycler.setLayoutManager(layoutManager);
        // The host activity is cast to FrameActivity, so this fragment only works inside such an
        // activity.
        adapter = new CollectAdapter((FrameActivity) getActivity(), new CollectAdapter.OnCollectItemListener() {
            @Override
            public void onItemClick(ChannelModel model) {
                VideoDetailActivity.start(getActivity(), model);
            }

            @Override
            public void onItemDelete(ChannelModel model) {
                collectPresenter.cancelCollect(model);
            }
        });
        binding.recycler.setAdapter(adapter);
        binding.recycler.setFocusLostListener((v, direction) -> onFocusLost(v, direction));
    }

    private View onFocusLost(View v, int direction) {
        // backProvider comes from FrameFragment and is set by the activity; without it, leaving to
        // the left yields null just like the other directions.
        if (direction == View.FOCUS_LEFT && backProvider != null) {
            return backProvider.onBack();
        } else {
            return null;
        }
    }

    @Override
    public void showCollections(List<ChannelModel> models) {
        // models must be non-null here because its size is read directly, unlike the history
        // sections, which accept null.
        adapter.setList(models);
        // Appending an empty string turns the count into text; passing the int alone would pick
        // setText(int), which looks up a string resource.
        binding.videoCount.setText(models.size() + "");
    }
}
