/*
 * Sets up the screen in lazyInit. The top bar gets its title, and each of four image buttons opens
 * a screen. Feedback and about start through Anko's activity starter with no extras. Privacy and
 * agreement both call PrivacyActivity.Companion.start, passing 0 and 1. As a BaseFragment
 * subclass, lazyInit runs only for the first view this instance creates, so the listeners are
 * attached then. Views come from findCachedView, which memoizes findViewById results by id and is
 * emptied in onDestroyView.
 */
package com.travel.boast.traboa.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.travel.boast.traboa.ViewIds;
import com.travel.boast.traboa.activity.AboutUsActivity;
import com.travel.boast.traboa.activity.FeedbackActivity;
import com.travel.boast.traboa.activity.PrivacyActivity;
import com.travel.boast.traboa.base.BaseFragment;

import kotlin.Pair;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

import xie.borou.ctlx.R;

public final class MineFragment extends BaseFragment {
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_mine;
	}

	@Override
	protected void lazyInit() {
		((QMUITopBarLayout) this.findCachedView(ViewIds.topbar)).setTitle("我的");
		((QMUIAlphaImageButton) this.findCachedView(ViewIds.feedback)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				// An empty Pair array starts the activity with no extras.
				Pair[] args = new Pair[0];
				FragmentActivity activity = MineFragment.this.requireActivity();

				AnkoInternals.internalStartActivity(activity, FeedbackActivity.class, args);
			}
		});

		((QMUIAlphaImageButton) this.findCachedView(ViewIds.privacy)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				// This int is the only difference between the privacy and agreement buttons: 0
				// here and 1 below.
				PrivacyActivity.Companion.start(MineFragment.this.getContext(), 0);
			}
		});

		((QMUIAlphaImageButton) this.findCachedView(ViewIds.about)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				Pair[] args = new Pair[0];
				FragmentActivity activity = MineFragment.this.requireActivity();

				AnkoInternals.internalStartActivity(activity, AboutUsActivity.class, args);
			}
		});

		((QMUIAlphaImageButton) this.findCachedView(ViewIds.agreement)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				PrivacyActivity.Companion.start(MineFragment.this.getContext(), 1);
			}
		});
	}

	private HashMap viewCache;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared once the view is gone, so later lookups search a new view instead of returning
		// old children.
		this.clearViewCache();
	}

	public void clearViewCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}
	}

	/**
	 * On a cache miss it searches the current view and stores the result. A stored null is
	 * searched again on the next call.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(id);
		if (view == null) {
			// This returns null without a view. Calls from lazyInit find one, because BaseFragment
			// calls lazyInit from onViewCreated.
			View root = this.getView();
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}

}
