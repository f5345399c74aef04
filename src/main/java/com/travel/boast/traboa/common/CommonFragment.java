/*
 * Runs each subclass's onLazyLoad after the base onViewCreated has done its own setup, so a
 * recreated view triggers the load again and loaders must cope with repeated calls.
 */
package com.travel.boast.traboa.common;

import android.view.View;

import com.travel.boast.traboa.base.BaseFragment;

import ads.AdService;

/**
 * Base of the tabs that open details: onLazyLoad runs each time the view has been created, and
 * onDetailOpened shows an interstitial ad.
 */
public abstract class CommonFragment extends BaseFragment {

	protected abstract void onLazyLoad();

	@Override
	protected void onViewCreated(View view) {
		super.onViewCreated(view);
		onLazyLoad();
	}

	protected void onDetailOpened() {
		// requireActivity throws IllegalStateException when the fragment is not attached, so call
		// this only while it is in its activity.
		AdService.showInterstitial(requireActivity());
	}
}
