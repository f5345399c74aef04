package com.travel.boast.traboa;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Finds views the way a user sees them: by their text. */
final class Views {

	private Views() {
	}

	static View withText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The view with this text in the dialog shown last, or null. */
	static View inLatestDialog(String text) {
		return ShadowDialog.getLatestDialog() == null ? null
				: withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
	}
}
