package com.travel.boast.traboa.fragment;

/**
 * Stateless dialog action that only dismisses the dialog it was clicked in. The single INSTANCE is
 * shared by every dialog that adds it.
 */
final class CancelClickListener implements com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener {

	public static final CancelClickListener INSTANCE = new CancelClickListener();

	@Override
	public final void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int i) {
		dialog.dismiss();
	}
}
