/*
 * Shows up to six channels of one category in a horizontal row. The first five are video tiles,
 * and when a sixth channel exists its slot becomes a "more" tile. Video tiles load the cover, show
 * a free or VIP tag, zoom and recolour their border on focus, and open VideoDetailActivity on
 * click. The "more" tile zooms on focus and opens WatchMoreActivity for its channel's category.
 * setList either inserts a first list or diffs a new one over the six visible slots only.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import android.app.Activity;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.binding.ChannelItemBinding;
import com.zenririx.jiankanghui.binding.ChannelMoreItemBinding;
import com.zenririx.jiankanghui.frame.RecycleViewHolder;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.ui.home.WatchMoreActivity;
import com.zenririx.jiankanghui.ui.videodetail.VideoDetailActivity;
import com.zenririx.jiankanghui.utils.AnimationUtils;
import com.zenririx.jiankanghui.utils.GlideHelper;

import java.util.List;

public class MainChannelAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {
	Activity              activity;
	List <ChannelModel> channels;

	@Override
	public void onBindViewHolder (RecyclerView.ViewHolder viewHolder , int position) {
		bindHolder ((RecycleViewHolder) viewHolder,position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup viewGroup , int viewType) {
		return createHolder (viewGroup,viewType);
	}

	public MainChannelAdapter ( Activity activity ) {
		this.activity = activity;
	}

	@Override
	public int getItemCount () {
		if ( channels == null ) {return 0;} else {
			// With 10 channels this gives 6 items: positions 0 to 4 are video tiles and 5 is the
			// more tile. With 4 channels it gives 4 video tiles and no more tile.
			return channels.size () <= 6 ? channels.size () : 6;
		}
	}

	public RecycleViewHolder createHolder (ViewGroup viewGroup , int type) {
		RecycleViewHolder holder;
		// Type 0 from getItemViewType is a video tile; any other type inflates the more tile.
		if ( type == 0 ) {
			final ChannelItemBinding binding = ChannelItemBinding.inflate( activity.getLayoutInflater() );
			holder = new RecycleViewHolder(binding.getRoot() );
			holder.setBinding(binding);
		}
		else {
			final ChannelMoreItemBinding binding = ChannelMoreItemBinding.inflate( activity.getLayoutInflater() );
			holder = new RecycleViewHolder(binding.getRoot() );
			holder.setBinding(binding);
		}
		return holder;
	}

	public void bindHolder (RecycleViewHolder holder , int position) {
		if(getItemViewType(position)==0){
			ChannelItemBinding itemBinding = (ChannelItemBinding) holder.getBinding();
			bindVideoItem ( itemBinding, channels.get(position),position);
		}else{
			ChannelMoreItemBinding itemBinding = (ChannelMoreItemBinding) holder.getBinding();
			// The more tile still takes the channel at position 5, and that channel's category id
			// decides which category WatchMoreActivity opens.
			bindMoreItem ( itemBinding,channels.get(position),position);
		}
	}
	public void bindVideoItem (ChannelItemBinding binding ,final ChannelModel model, int position){
		binding.root.setOnFocusChangeListener(  (View v , boolean hasFocus) -> onItemFocusChanged(binding,v,hasFocus)  );
		// The border is reset to transparent on every bind, so a recycled holder does not keep the
		// focus colour.
		binding.itemImage.setBorder_color(  activity.getResources().getColor(R.color.color_transparency) );
		binding.root.setOnClickListener( (View v) -> onVideoClick (model,v) );
		GlideHelper.with( activity)
				.load(model.getCover())
				.centerCrop()
				.into(binding.itemImage);
		binding.itemTitle.setText(model.getName());
		if(model.isIsFree ()){
			binding.tagIcon.setImageResource (R.mipmap.tag_free);
		}else{
			binding.tagIcon.setImageResource (R.mipmap.tag_vip);
		}
	}

	private void onItemFocusChanged ( ChannelItemBinding binding, View v , boolean hasFocus ) {
		// Both tile kinds zoom the same way. Video tiles also switch the border between the focus
		// colour and the transparent colour.
		AnimationUtils.zoomWithPadding(v, hasFocus,20 );
		binding.itemImage.setBorder_color(hasFocus?activity.getResources().getColor(R.color.color_focus):activity.getResources().getColor(R.color.color_transparency));
	}

	private void onVideoClick (ChannelModel model ,View v) {
		VideoDetailActivity.start(activity,model);
	}

	public void bindMoreItem (ChannelMoreItemBinding binding ,final ChannelModel model, int position){
		binding.getRoot().setOnFocusChangeListener((View v , boolean hasFocus) -> onFocusScale(v,hasFocus));
		binding.getRoot().setOnClickListener( (View v) -> onMoreClick(model,v) );
	}
	private static void onFocusScale ( View v , boolean hasFocus ) {
		AnimationUtils.zoomWithPadding(v, hasFocus,20 );
	}
	private void onMoreClick (ChannelModel model , View v ) {
		WatchMoreActivity.start(activity,model.getCategoryId());
	}

	public void setList (List <ChannelModel> channels) {
		if ( this.channels == null ) {
			this.channels = channels;
			// getItemCount is read after the assignment, so at most six insertions are announced.
			notifyItemRangeInserted (0,getItemCount ());
		}
		else {
			DiffUtil.DiffResult result = DiffUtil
					.calculateDiff(new DiffUtil.Callback() {
						@Override
						public int getOldListSize() {
							// getItemCount still reads the old list here, because the field is
							// replaced only after calculateDiff. Both sizes are capped at six, so
							// positions beyond the row are never compared.
							return getItemCount();
						}

						@Override
						public int getNewListSize() {
							return Math.min(channels.size(), 6);
						}

						@Override
						public boolean areItemsTheSame(int oldItemPosition , int newItemPosition) {
							ChannelModel newChannel = channels.get(newItemPosition);
							ChannelModel oldChannel = MainChannelAdapter.this.channels.get(oldItemPosition);
							return newChannel.getRealId() == oldChannel.getRealId();
						}

						@Override
						public boolean areContentsTheSame(int oldItemPosition , int newItemPosition) {
							ChannelModel newChannel = channels.get(newItemPosition);
							ChannelModel oldChannel = MainChannelAdapter.this.channels.get(oldItemPosition);
							// Items with the same id are rebound only when the name, cover, free
							// flag or category id differs. The new channel's name and cover must
							// be non-null for equals to be called.
							return newChannel.getName().equals(oldChannel.getName())
								   		  && newChannel.getCover().equals(oldChannel.getCover())
								   		  && newChannel.isIsFree() == oldChannel.isIsFree()
								   		  && newChannel.getCategoryId() == oldChannel.getCategoryId();
						}
					});
			// Swapped in after the diff and before dispatch, so rebinding reads the new list.
			this.channels = channels;
			result.dispatchUpdatesTo(MainChannelAdapter.this);
		}
	}

	// positions from 5 on use the "more" item layout
	@Override
	public int getItemViewType (int position) {
		// Since getItemCount caps the row at 6, position 5 is the only position that reaches the
		// more layout.
		if( position >=5){
			return 1;
		}else{
			return 0;
		}
	}
}
