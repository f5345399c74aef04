// Stand-in for the lib.core common DensityUtils (not served here): hands on to QMUI's
// QMUIDisplayHelper.
package lib.core.common.util;

import android.content.Context;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public final class DensityUtils {

	private DensityUtils() {
	}

	public static int dp2px(Context context, int dp) {
		return QMUIDisplayHelper.dp2px(context, dp);
	}
}
