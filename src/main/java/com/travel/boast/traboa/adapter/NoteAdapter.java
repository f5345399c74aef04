/*
 * Renders each NoteEntity as an item_data row, showing its title and the text from getTimeString.
 * Click handling is attached by the hosting fragment, not here.
 */
package com.travel.boast.traboa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.travel.boast.traboa.entity.NoteEntity;

import xie.borou.ctlx.R;

public class NoteAdapter extends BaseQuickAdapter<NoteEntity, BaseViewHolder> {
	public NoteAdapter() {
		super(R.layout.item_data);
	}

	@Override
	protected void convert(BaseViewHolder helper, NoteEntity item) {
		helper.setText(R.id.title, item.getTitle());
		helper.setText(R.id.tvTime, item.getTimeString());
	}
}
