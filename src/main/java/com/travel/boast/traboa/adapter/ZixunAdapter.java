/*
 * Fills each item_home row from a ZixunEntity with Glide's asynchronous image load and the title.
 * HomeFragment uses it for its horizontal list.
 */
package com.travel.boast.traboa.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.travel.boast.traboa.entity.ZixunEntity;

import xie.borou.ctlx.R;

public class ZixunAdapter extends BaseQuickAdapter<ZixunEntity, BaseViewHolder> {
	public ZixunAdapter() {
		super(R.layout.item_home);
	}

	@Override
	protected void convert(BaseViewHolder helper, ZixunEntity item) {
		Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.iv));
		helper.setText(R.id.title, item.getTitle());
	}
}
