/*
 * Gives the tests user-level access to views: tab taps a bottom-bar child and returns the page the
 * pager then shows, and the text search is shared by a plain view tree and the latest dialog's
 * window.
 */
package com.travel.boast.traboa;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.travel.boast.traboa.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import xie.borou.ctlx.R;

/** Reaches views the way a user does: through the tabs and by their text. */
final class Views {

	private Views() {
	}

	/** Taps the launcher's tab at this index and returns the page it shows. */
	static Fragment tab(MainActivity main, int index) {
		((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(index).performClick();
		// Running the main looper lets the page change and any fragment work finish before the
		// pager is read.
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pager = main.findViewById(R.id.pager);
		// Callers use requireView on the result, which throws if the returned fragment has no view
		// yet.
		return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
	}

	/**
	 * Depth-first from root, checking root itself first; returns the first TextView whose text is
	 * exactly equal, or null.
	 */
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
		// Returns null when no dialog has been shown in this test.
		return ShadowDialog.getLatestDialog() == null ? null
				: withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
	}
}
