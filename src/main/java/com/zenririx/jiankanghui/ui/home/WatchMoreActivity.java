/*
 * Shows one category's name and description above its channels in a three-column grid that pages
 * with load-more. start() opens it with the category id as an int extra, and a new intent sent to
 * a running instance goes to WatchMorePresenter. The showCategory and showChannels callbacks fill
 * the header and the grid.
 */
package com.zenririx.jiankanghui.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.method.ScrollingMovementMethod;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.binding.RecyclerSectionBinding;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.frame.InjectField;
import com.zenririx.jiankanghui.model.entity.CategorieModel;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.ui.home.presenter.WatchMoreAdapter;
import com.zenririx.jiankanghui.ui.home.presenter.WatchMoreContract;
import com.zenririx.jiankanghui.ui.home.presenter.WatchMorePresenter;

import java.util.List;

public class WatchMoreActivity extends FrameActivity implements WatchMoreContract.WatchMoreView {
    private static final String TAG = "WatchMoreActivity";
    RecyclerSectionBinding binding;
    WatchMoreAdapter adapter;
    @InjectField WatchMorePresenter watchMorePresenter;

    public static void start(Activity activity, int categoryId) {
        Intent intent = new Intent();
        intent.setClass(activity, WatchMoreActivity.class);
        // The id goes as an int extra under the key "categorie_id", spelled exactly as here.
        intent.putExtra("categorie_id", categoryId);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent goes to the presenter rather than being read here.
        watchMorePresenter.handleIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(activity, R.layout.activity_watch_more);
        // The movement method lets a long description scroll inside titleText.
        binding.titleText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The grid uses 3 columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter = new WatchMoreAdapter(activity));
        binding.recycler.setOnLoadMoreListener(this::onLoadMore);
        binding.recycler.requestFocus();
    }

    private void onLoadMore() {
        watchMorePresenter.loadMore();
    }

    @Override
    public void showCategory(CategorieModel model) {
        binding.subtitleText.setText(model.getName());
        binding.titleText.setText(model.getDesc());
    }

    @Override
    public void showChannels(List<ChannelModel> channelModels) {
        // Each delivery replaces the whole adapter list and then ends the pending load-more.
        adapter.setList(channelModels);
        binding.recycler.loadMoreComplete();
    }
}
