/*
 * Taps each of the launcher's four tabs through Views.tab and checks that the pager moved to that
 * index, the tab shows its label, the page is the expected fragment class and its top bar shows
 * the same label.
 */
package com.travel.boast.traboa;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.travel.boast.traboa.activity.MainActivity;
import com.travel.boast.traboa.fragment.HomeFragment;
import com.travel.boast.traboa.fragment.MineFragment;
import com.travel.boast.traboa.fragment.NoteFragment;
import com.travel.boast.traboa.fragment.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xie.borou.ctlx.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void eachTabShowsItsPageWithItsTitle() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ViewPager pager = activity.findViewById(R.id.pager);
		ViewGroup tabs = activity.findViewById(R.id.tabs);
		Class<?>[] pages = {HomeFragment.class, VideoFragment.class, NoteFragment.class, MineFragment.class};
		String[] titles = {"首页", "视频", "笔记", "我的"};
		// Going from 3 down to 0 makes every tap change the page, since the launcher starts on
		// page 0; checking index 0 first would pass even if no tap worked.
		for (int i = 3; i >= 0; i--) {
			Fragment page = Views.tab(activity, i);
			assertEquals(i, pager.getCurrentItem());
			assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
			assertEquals(pages[i], page.getClass());
			assertEquals(titles[i], topBarTitle(page));
		}
	}

	private static String topBarTitle(Fragment page) {
		// The video page's top bar has the id topBar; the other pages use topbar.
		QMUITopBarLayout topBar = page.requireView().findViewById(page instanceof VideoFragment ? R.id.topBar : R.id.topbar);
		return topBar.getTopBar().getTitle().toString();
	}
}
