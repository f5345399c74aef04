/*
 * Binds each GonglueEntity to an item_home2 row in a BaseQuickAdapter list. Glide loads the
 * entity's image into the iv view asynchronously, and its title is set as text.
 */
package com.travel.boast.traboa.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.travel.boast.traboa.entity.GonglueEntity;

import xie.borou.ctlx.R;

public class GonglueAdapter extends BaseQuickAdapter<GonglueEntity, BaseViewHolder> {
	public GonglueAdapter() {
		super(R.layout.item_home2);
	}

	@Override
	protected void convert(BaseViewHolder helper, GonglueEntity item) {
		Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.iv));
		helper.setText(R.id.title, item.getTitle());
	}
}
