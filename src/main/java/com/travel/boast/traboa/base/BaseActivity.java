/*
 * Common base for the QMUI activities. onCreate sets the status bar mode and plays the enter
 * animation, then runs preInit, sets the layout from getLayoutId, binds ButterKnife and calls
 * initView, in that order. finish plays the matching back animation. onDestroy unregisters from
 * the default EventBus when registered and cancels any tip or progress dialog still held.
 * onActivityResult routes request code 1025 to turnSystemPermissionBack for subclasses to
 * override.
 */
package com.travel.boast.traboa.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import ads.AdService;

import lib.core.common.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

import xie.borou.ctlx.R;

public abstract class BaseActivity extends com.qmuiteam.qmui.arch.QMUIActivity {

	protected Activity activity;
	protected Context context;

	private QMUITipDialog tipDialog;
	private QMUITipDialog progressDialog;

	@Override
	public void finish() {
		super.finish();
		// The back animation is set after super.finish, so this transition replaces the default
		// closing one.
		overridePendingTransition(R.anim.back_enter, R.anim.back_exit);

	}

	protected boolean isStatusBarDark() {
		return false;
	}

	protected abstract int getLayoutId();

	protected void preInit() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Light mode is the default, because isStatusBarDark returns false unless a subclass
		// overrides it.
		if (isStatusBarDark()) {
			StatusBarUtils.setStatusBarDarkMode(this);
		} else {
			StatusBarUtils.setStatusBarLightMode(this);
		}

		// Both fields point at this activity. They are set before preInit, so subclasses can
		// already use them there.
		context = this;
		activity = this;
		// Order matters: preInit runs before the layout exists, ButterKnife.bind needs the content
		// view, and initView may use the bound fields.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		preInit();
		setContentView(getLayoutId());
		ButterKnife.bind(this);
		initView();
	}

	protected abstract void initView();

	/**
	 * Makes the status bar translucent and keeps the content below it.
	 */
	protected void initStatusBar() {
		QMUIStatusBarHelper.translucent(this);
		ViewGroup content = findViewById(android.R.id.content);
		// This needs the content view to have a child, so call it after setContentView. Before
		// that, getChildAt(0) returns null.
		content.getChildAt(0).setFitsSystemWindows(true);
	}

	/**
	 * Puts the banner ad into the given container.
	 */
	protected void initAdView(FrameLayout container) {
		AdService.showBanner(this, container);
	}

	@Override
	protected void onDestroy() {
		// The check lets a subclass register with EventBus or not; one that registered is
		// unregistered here without its own teardown.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

		super.onDestroy();

		if (tipDialog != null) {
			tipDialog.cancel();
			tipDialog = null;
		}
		if (progressDialog != null) {
			progressDialog.cancel();
			progressDialog = null;
		}
	}

	protected void showTip(View v, String tip) {
		QMUITipDialog.Builder builder = new QMUITipDialog.Builder(BaseActivity.this);
		builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
		builder.setTipWord(tip);
		tipDialog = builder.create();
		tipDialog.show();
		// Dismissal is posted on v's queue 1000 ms later. If another showTip runs in between, the
		// callback acts on whichever dialog tipDialog holds at that moment.
		v.postDelayed(this::dismissTipDialog, 1000);
	}

	private void dismissTipDialog() {
		// Both checks cover a dialog that is already gone, for example after onDestroy cancelled
		// it and set the field to null.
		if (tipDialog != null && tipDialog.isShowing()) {
			tipDialog.dismiss();
		}
	}

	protected void turnSystemPermissionBack() {
		System.out.println("BaseActivity-turnSystemPermissionBack");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1025) {
			turnSystemPermissionBack();
		}
	}
}
