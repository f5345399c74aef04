/*
 * Collects R.id values under short field names so Java code can refer to screen views through one
 * class; each field is set from R.id when the class loads.
 */
package com.travel.boast.traboa;

import xie.borou.ctlx.R;

/**
 * The view ids that the screens look up, each the R.id of the same name.
 */
public final class ViewIds {
	public static final int topBar = R.id.topBar;
	/**
	 * topBar and topbar are separate ids: LauncherTest finds the video page's top bar by topBar
	 * and the other launcher pages' top bars by topbar.
	 */
	public static final int topbar = R.id.topbar;
	public static final int topBarDetail = R.id.topBarDetail;
	public static final int etTitle = R.id.etTitle;
	public static final int etContent = R.id.etContent;
	public static final int adContainer = R.id.adContainer;
	public static final int webview = R.id.webview;
	public static final int ivBanner = R.id.ivBanner;
	public static final int list1 = R.id.list1;
	public static final int list2 = R.id.list2;
	public static final int list = R.id.list;
	public static final int tvEmpty = R.id.tvEmpty;
	public static final int feedback = R.id.feedback;
	public static final int privacy = R.id.privacy;
	public static final int about = R.id.about;
	public static final int agreement = R.id.agreement;

	private ViewIds() {
	}
}
