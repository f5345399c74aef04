// Stand-in for the lib.core common StatusBarUtils (not served here): hands on to QMUI's
// QMUIStatusBarHelper.
package lib.core.common.util;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public final class StatusBarUtils {

	private StatusBarUtils() {
	}

	public static boolean setStatusBarDarkMode(Activity activity) {
		return QMUIStatusBarHelper.setStatusBarDarkMode(activity);
	}

	public static boolean setStatusBarLightMode(Activity activity) {
		return QMUIStatusBarHelper.setStatusBarLightMode(activity);
	}
}
