/*
 * Covers the Mine tab's four buttons and the screens they open: feedback, privacy policy, user
 * agreement and about. Screens are built from the intents the taps record, and tips are found as
 * text in the latest dialog through Views.
 */
package com.travel.boast.traboa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.travel.boast.traboa.activity.AboutUsActivity;
import com.travel.boast.traboa.activity.FeedbackActivity;
import com.travel.boast.traboa.activity.MainActivity;
import com.travel.boast.traboa.activity.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xie.borou.ctlx.R;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

	private static String title(Activity activity) {
		return ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTopBar().getTitle().toString();
	}

	private static String text(Activity activity) {
		return ((TextView) activity.findViewById(R.id.tvContent)).getText().toString();
	}

	@Test
	public void eachButtonOpensItsScreen() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Mine is page 3 of the launcher.
		View page = Views.tab(main, 3).requireView();
		String[] words = {"意见反馈", "隐私政策", "关于我们", "用户协议"};
		Class<?>[] screens = {FeedbackActivity.class, PrivacyActivity.class, AboutUsActivity.class, PrivacyActivity.class};
		// -1 is the default given to getIntExtra below, so it means the intent carries no type;
		// privacy sends 0 and the agreement 1.
		int[] types = {-1, 0, -1, 1};
		int[] buttons = {R.id.feedback, R.id.privacy, R.id.about, R.id.agreement};
		for (int i = 0; i < 4; i++) {
			// The label is searched for in the button's parent, so it may sit in a sibling of the
			// clickable view.
			assertNotNull(words[i], Views.withText((View) page.findViewById(buttons[i]).getParent(), words[i]));
			page.findViewById(buttons[i]).performClick();
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertEquals(types[i], intent.getIntExtra("type", -1));
		}
	}

	@Test
	public void feedbackAsksForTextThenThanksAndClears() {
		FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
		assertEquals("意见反馈", title(feedback));
		EditText field = feedback.findViewById(R.id.etContent);
		// Only spaces: trimmed to empty, so the empty tip shows and the thanks does not.
		field.setText("  ");
		feedback.findViewById(R.id.btnSubmit).performClick();
		assertNotNull(Views.inLatestDialog("请输入反馈内容"));
		assertNull(Views.inLatestDialog("感谢您的反馈"));

		field.setText("希望多些攻略");
		feedback.findViewById(R.id.btnSubmit).performClick();
		assertNotNull(Views.inLatestDialog("感谢您的反馈"));
		// An accepted submit leaves the field empty.
		assertEquals("", field.getText().toString());
	}

	@Test
	public void privacyAndAgreementShowTheirOwnText() {
		// A bare Activity is enough as host, since start only needs a Context to build and start
		// the intent.
		Activity host = Robolectric.setupActivity(Activity.class);
		String[] titles = {"隐私政策", "用户协议"};
		int[] texts = {R.string.privacy_text, R.string.agreement_text};
		for (int type = 0; type < 2; type++) {
			// start has no @JvmStatic, so Java reaches it through Companion.
			PrivacyActivity.Companion.start(host, type);
			Intent intent = shadowOf(host).getNextStartedActivity();
			PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
			assertEquals(titles[type], title(screen));
			assertEquals(host.getString(texts[type]), text(screen));
		}
	}

	@Test
	public void aboutShowsTheNameAndVersion() {
		AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
		assertEquals("关于我们", title(about));
		// app_name, a newline, then version_name filled with the package's version name.
		assertEquals("旅行日记\n版本 1.0", text(about));
	}
}
