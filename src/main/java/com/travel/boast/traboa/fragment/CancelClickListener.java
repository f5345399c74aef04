package com.travel.boast.traboa.fragment;

/**
 * Stateless listener that only dismisses the dialog; the single INSTANCE serves every caller.
 */
final class CancelClickListener implements com.qmuiteam.qmui.widget.dialog.c.b {

	public static final CancelClickListener INSTANCE = new CancelClickListener();

	@Override
	public final void a(com.qmuiteam.qmui.widget.dialog.b dialog, int i) {
		dialog.dismiss();
	}
}
