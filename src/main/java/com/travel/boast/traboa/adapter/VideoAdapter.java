/*
 * Fills each item_video row of a BaseQuickAdapter list from a VideoEntity. The title goes into the
 * title view, and Glide loads the getImage value into iv asynchronously.
 */
package com.travel.boast.traboa.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.travel.boast.traboa.entity.VideoEntity;

import xie.borou.ctlx.R;

public class VideoAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {
	public VideoAdapter() {
		super(R.layout.item_video);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, VideoEntity item) {
		helper.setText(R.id.title, item.getTitle());
		Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.iv));
	}
}
