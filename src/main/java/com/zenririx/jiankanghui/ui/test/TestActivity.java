/*
 * Shows a horizontal strip of text tabs above a ViewPager, both driven by the same titles list, so
 * tab i and page i share a title. initData fills seventeen titles before setupViews attaches the
 * adapters. The tab adapter binds each string into an ActivityTestTabItemBinding that zooms when
 * focused, and the pager builds one TestFragmet per title through a FragmentStatePagerAdapter.
 */
package com.zenririx.jiankanghui.ui.test;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.binding.ActivityTestTabItemBinding;
import com.zenririx.jiankanghui.binding.PagerRecyclerBinding;
import com.zenririx.jiankanghui.frame.BaseRecycleAdapter;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends FrameActivity {

    PagerRecyclerBinding binding;
    List<String> titles = new ArrayList<>();
    FragmentStatePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews, which reaches both the recycler and the pager
        // through it.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_test);
        initData();
        setupViews();
    }

    /**
     * Runs before setupViews so the tab adapter receives a filled list.
     */
    private void initData() {
        titles.add("直播播放");
        titles.add("直播推流");
        titles.add("分类");
        titles.add("商城");
        titles.add("儿童");
        titles.add("精选");
        titles.add("vip");
        titles.add("电视剧");
        titles.add("电影");
        titles.add("综艺");
        titles.add("体育");
        titles.add("课堂");
        titles.add("音乐");
        titles.add("旅游");
        titles.add("汽车");
        titles.add("应用");
        titles.add("电视购物");
    }

    private void setupViews() {
        // Horizontal and not reversed, so the tabs run left to right in list order.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(new BaseRecycleAdapter(titles) {
            @Override
            protected void bindItem(ViewDataBinding binding, Object data, int position) {
                // Each item is a String from titles, and every binding comes from
                // createTabBinding, so both casts hold.
                bindTab((ActivityTestTabItemBinding) binding, (String) data, position);
            }

            @Override
            protected ViewDataBinding createBinding() {
                return createTabBinding();
            }

            protected ActivityTestTabItemBinding createTabBinding() {
                // Inflated with the activity's inflater and no parent view.
                return ActivityTestTabItemBinding.inflate(
                        TestActivity.this.getLayoutInflater());
            }

            protected void bindTab(final ActivityTestTabItemBinding binding,
                    String title, final int position) {
                // The lambda captures this row's binding, so the focus handler works on the tab
                // that changed focus.
                binding.getRoot().setOnFocusChangeListener((sourceView, hasFocus) -> onTabFocusChange(binding, sourceView, hasFocus));
                binding.title.setText(title);
            }

            private void onTabFocusChange(final ActivityTestTabItemBinding binding, View sourceView, boolean hasFocus) {
                // Zooms with a padding of 10 as the tab gains or loses focus.
                AnimationUtils.zoomWithPadding(sourceView, hasFocus, 10);
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });
        // getItem is called only when the pager needs a page, and each call builds a new fragment
        // from the title at that position.
        binding.viewPager.setAdapter(pagerAdapter = new FragmentStatePagerAdapter(mActivity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return TestFragmet.newInstance(mActivity, titles.get(position));
            }

            @Override
            public int getCount() {
                // Reads the size live, so the page count always matches the tab count.
                return titles.size();
            }
        });
    }
}
