/*
 * Common base for the QMUI fragments. onCreateView inflates getLayoutId, binds ButterKnife to that
 * view and calls initViews. onViewCreated then calls initView and initData on every new view, but
 * lazyInit only for the first view of the instance. Teardown unregisters from EventBus and cancels
 * held dialogs. Request code 1025 goes to turnSystemPermissionBack, and requestPlayback shows a
 * reward video whose callback is playSelectedVideo.
 */
package com.travel.boast.traboa.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import ads.AdService;

public abstract class BaseFragment extends com.qmuiteam.qmui.arch.QMUIFragment {

	protected void turnSystemPermissionBack() {
		System.out.println("BaseFragment-turnSystemPermissionBack");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1025) {
			turnSystemPermissionBack();
		}
	}

	protected abstract int getLayoutId();

	/**
	 * Set to false after the first lazyInit and never set back in this class. A view recreated
	 * later therefore skips lazyInit.
	 */
	private boolean firstLoad = true;

	@Override
	public void onDestroy() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();

		if (progressDialog != null) {
			progressDialog.cancel();
			progressDialog = null;
		}
		if (tipDialog != null) {
			tipDialog.cancel();
			tipDialog = null;
		}
	}

	@Override
	protected View onCreateView() {
		getContext();
		// The layout is inflated with a null parent, so the root's XML layout params are not
		// resolved against a container.
		View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
		ButterKnife.bind(this, view);
		initViews();
		return view;
	}

	protected void lazyInit() {
	}

	@Override
	protected void onViewCreated(View view) {
		super.onViewCreated(view);
		// initView and initData run on every new view, after which getView() finds its children.
		initView();
		initData();
		if (firstLoad) {
			lazyInit();
			firstLoad = false;
		}
	}

	private QMUITipDialog tipDialog;
	private QMUITipDialog progressDialog;

	protected void initViews() {
	}

	protected void initView() {
	}

	protected void initData() {
	}

	/**
	 * Shows the reward video and plays the selected video once it is closed.
	 */
	protected void requestPlayback() {
		AdService.showRewardVideo(requireActivity(), this::playSelectedVideo);
	}

	protected void playSelectedVideo() {
	}
}
