// Stand-in for the ad service (ad SDKs are not rebuilt here): a banner is one plain placeholder
// view with the word 广告, an interstitial shows nothing, and a reward video closes at once.
package ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdService {

	private AdService() {
	}

	public static void showBanner(Activity activity, FrameLayout container) {
		TextView banner = new TextView(activity);
		banner.setText("广告");
		banner.setGravity(Gravity.CENTER);
		banner.setBackgroundColor(0xFFFFE082);
		banner.setTextColor(0xFF5D4037);
		int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
		container.removeAllViews();
		container.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
	}

	public static void showInterstitial(Activity activity) {
	}

	public static void showRewardVideo(Activity activity, Runnable onClose) {
		onClose.run();
	}
}
