/*
 * Lists categories as rows, each holding a horizontal nested MainChannelAdapter for that
 * category's channels. setList chooses how RecyclerView is notified: a first list is inserted
 * whole, and the same list object grown in place gets only its last page inserted. A different
 * list object is diffed against the old one.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zenririx.jiankanghui.binding.ClassItemNewBinding;
import com.zenririx.jiankanghui.frame.RecycleViewHolder;
import com.zenririx.jiankanghui.model.entity.CategorieModel;

import java.util.List;

public class MainCategoryAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {
	private Activity                  activity;
	private List <CategorieModel> categories;

	@Override
	public void onBindViewHolder (@NonNull RecyclerView.ViewHolder holder , int position) {
		bindHolder ((RecycleViewHolder) holder,position);
	}

	@Override
	public @NonNull RecyclerView.ViewHolder onCreateViewHolder (@NonNull ViewGroup viewGroup , int viewType) {
		return createHolder (viewGroup,viewType);
	}

	public MainCategoryAdapter ( Activity activity ) {
		this.activity = activity;
	}

	public @NonNull RecycleViewHolder createHolder (@NonNull ViewGroup viewGroup , int viewType) {
		ClassItemNewBinding binding = ClassItemNewBinding.inflate (activity.getLayoutInflater ());
		RecycleViewHolder   holder  = new RecycleViewHolder (binding.getRoot ());
		holder.setBinding (binding);
		return holder;
	}

	public void bindHolder (@NonNull RecycleViewHolder holder , int position) {
		// Holders come only from createHolder, so this binding is always a ClassItemNewBinding.
		ClassItemNewBinding binding  = (ClassItemNewBinding) holder.getBinding ();
		CategorieModel       category = categories.get (position);
		binding.classTitle.setText(category.getName());
		// A new horizontal layout manager is set on every bind. The nested adapter stays on the
		// recycled holder and is only given the new channel list.
		LinearLayoutManager     layoutManager = new LinearLayoutManager (activity,LinearLayoutManager.HORIZONTAL,false);
		binding.channelRecycler.setLayoutManager (layoutManager);
		MainChannelAdapter adapter = (MainChannelAdapter) binding.channelRecycler.getAdapter ();
		if ( adapter == null ) {
			adapter = new MainChannelAdapter (activity);
			binding.channelRecycler.setAdapter (adapter);
		}
		adapter.setList(category.getChannelModels());
	}

	public void setList (List <CategorieModel> categories) {
		if ( this.categories == null ) {
			this.categories = categories;
			notifyItemRangeInserted (0,categories.size ());
		}
		else if ( categories != null && this.categories == categories ) {
			// the page of up to 10 appended last
			int pos = categories.size () - 1 - (categories.size () - 1) % 10;
			// With 23 items, pos = 22 - 22 % 10 = 20, so the 3 items at positions 20 to 22 are
			// announced. With 20 items, pos = 19 - 9 = 10, so 10 items are announced.
			notifyItemRangeInserted (pos,categories.size () - pos);
		}
		else {
			// A new list object is matched against the old one by real id. The callbacks read the
			// field as the old side and the parameter as the new side.
			DiffUtil.DiffResult result = DiffUtil
					.calculateDiff(new DiffUtil.Callback() {
						@Override
						public int getOldListSize() {
							return MainCategoryAdapter.this.categories.size();
						}

						@Override
						public int getNewListSize() {
							return categories.size();
						}

						@Override
						public boolean areItemsTheSame(int oldItemPosition , int newItemPosition) {
							CategorieModel newCategory = categories.get(newItemPosition);
							CategorieModel oldCategory = MainCategoryAdapter.this.categories.get(oldItemPosition);
							return newCategory.getRealId() == oldCategory.getRealId();
						}

						@Override
						public boolean areContentsTheSame(int oldItemPosition , int newItemPosition) {
							// Always false, so every item kept across the diff is reported as
							// changed and rebound.
							return false;
						}
					});
			// Swapped in only after calculateDiff has read the old list through this field, and
			// before dispatch, so rebinding reads the new list.
			this.categories = categories;
			result.dispatchUpdatesTo(MainCategoryAdapter.this);
		}
	}

	@Override
	public int getItemCount () {
		// Zero until the first setList call.
		return categories != null ? categories.size () : 0;
	}

}
