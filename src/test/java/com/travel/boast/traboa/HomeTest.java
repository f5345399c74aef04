/*
 * Runs the launcher and the detail screen under Robolectric and checks the home page's two lists,
 * the detail screen's HTML rewriting, its progress bar and ad placeholder, and that DatabaseHelper
 * reads a database file already on disk. Started screens are never run; their intents are read
 * back from the shadow activity and, when needed, built by hand.
 */
package com.travel.boast.traboa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.travel.boast.traboa.activity.MainActivity;
import com.travel.boast.traboa.activity.ZixunDetailActivity;
import com.travel.boast.traboa.activity.ZixunDetailWebViewClient;
import com.travel.boast.traboa.f.DatabaseHelper;
import com.travel.boast.traboa.view.ProgressWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import xie.borou.ctlx.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void homeShowsBothTablesAndATapOpensThatRow() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		RecyclerView zixun = activity.findViewById(R.id.list1);
		RecyclerView gonglue = activity.findViewById(R.id.list2);
		// The home tab is page 0 and is laid out by setupActivity; list1 must hold 4 rows and
		// list2 3.
		assertEquals(4, zixun.getAdapter().getItemCount());
		assertEquals(3, gonglue.getAdapter().getItemCount());

		String[] titles = {"三亚海边的五个好去处", "厦门三日游路线"};
		RecyclerView[] lists = {zixun, gonglue};
		// For each list, row 0 must show its expected title, and a tap on it must start
		// ZixunDetailActivity with that title and HTML content that opens with a paragraph holding
		// an asset image.
		for (int i = 0; i < 2; i++) {
			View row = lists[i].findViewHolderForAdapterPosition(0).itemView;
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
			row.performClick();
			// getNextStartedActivity removes the intent it returns, so the second pass sees only
			// its own tap.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(ZixunDetailActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(titles[i], intent.getStringExtra("title"));
			assertTrue(intent.getStringExtra("content").startsWith("<p><img src=\"file:///android_asset/img/"));
		}
	}

	@Test
	public void detailShowsTheFormattedArticle() {
		// The content holds one case per rewrite: an image, a link, underlined text and a last
		// paragraph starting with 以上就是.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZixunDetailActivity.class)
				.putExtra("title", "黄山")
				.putExtra("content", "<p><img src=\"a.png\"></p><p>山路<a href=\"https://example.org\">链接</a><u>注意</u></p><p>以上就是全部</p>");
		ZixunDetailActivity activity = Robolectric.buildActivity(ZixunDetailActivity.class, intent).setup().get();
		QMUITopBarLayout topBar = activity.findViewById(R.id.topBarDetail);
		assertEquals("黄山", topBar.getTopBar().getTitle().toString());

		ProgressWebView webView = activity.findViewById(R.id.webview);
		ShadowWebView shadow = shadowOf(webView);
		String html = shadow.getLastLoadDataWithBaseURL().data;
		// Images are widened to the screen: width="100%" and height="auto" are added after src.
		assertTrue(html, html.contains("<img src=\"a.png\" width=\"100%\" height=\"auto\">"));
		// A link becomes a p tag that keeps its href, with its text left in place.
		assertTrue(html, html.contains("山路<p href=\"https://example.org\">链接"));
		// No a or u tag may remain after the rewrite.
		assertFalse(html, html.contains("<a") || html.contains("<u"));
		// The paragraph starting with 以上就是 is dropped whole.
		assertFalse(html, html.contains("以上就是"));
		assertTrue(shadow.getWebViewClient() instanceof ZixunDetailWebViewClient);

		// ProgressWebView adds its bar as child 0, and the shadow keeps the chrome client it set,
		// so the test drives that client directly.
		View bar = webView.getChildAt(0);
		shadow.getWebChromeClient().onProgressChanged(webView, 40);
		assertEquals(View.VISIBLE, bar.getVisibility());
		shadow.getWebChromeClient().onProgressChanged(webView, 100);
		assertEquals(View.GONE, bar.getVisibility());

		FrameLayout ad = activity.findViewById(R.id.adContainer);
		// The ad container must hold the placeholder view put in by AdService.showBanner.
		assertEquals("广告", ((TextView) ad.getChildAt(0)).getText().toString());
	}

	@Test
	public void anExistingDatabaseIsOpenedNotCopied() {
		Application app = RuntimeEnvironment.getApplication();
		// The databases folder may not exist yet in a fresh test app, so it is made before the
		// file is opened.
		app.getDatabasePath("lvyou.db").getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("lvyou.db"), null);
		// A zixunentity table with title, content and image columns and one row titled 本地 is
		// written and closed before DatabaseHelper runs.
		db.execSQL("create table zixunentity (title text, content text, image text)");
		db.execSQL("insert into zixunentity values (?, ?, ?)", new Object[]{"本地", "<p>本地</p>", ""});
		db.close();
		// Getting exactly this one row shows the helper opened the existing file and did not
		// replace it.
		assertEquals(1, DatabaseHelper.loadZixunList().size());
		assertEquals("本地", DatabaseHelper.loadZixunList().get(0).getTitle());
	}
}
