/*
 * Checks that a tap on a video row starts SimplePlayer with that item's title and path, and that
 * SimplePlayer loads the path and shows the duration once the media is prepared.
 */
package com.travel.boast.traboa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.travel.boast.traboa.activity.MainActivity;
import com.travel.boast.traboa.activity.SimplePlayer;
import com.travel.boast.traboa.adapter.VideoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import xie.borou.ctlx.R;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

	@Test
	public void tappingTheThirdVideoPlaysIt() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		RecyclerView list = Views.tab(activity, 1).requireView().findViewById(R.id.list);
		VideoAdapter adapter = (VideoAdapter) list.getAdapter();
		// The video tab, page 1, lists 15 items.
		assertEquals(15, adapter.getItemCount());
		// Scrolling and idling lay out row 2, so its holder exists before the tap.
		list.scrollToPosition(2);
		shadowOf(Looper.getMainLooper()).idle();
		list.findViewHolderForAdapterPosition(2).itemView.performClick();
		// Runs any work the click posted before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());
		// The extras must match the tapped adapter item's title and path.
		assertEquals(adapter.getItem(2).getTitle(), intent.getStringExtra("title"));
		assertEquals(adapter.getItem(2).getPath(), intent.getStringExtra("path"));
	}

	@Test
	public void thePlayerPlaysThePathAndShowsItsLength() throws Exception {
		// The URL is only registered with ShadowMediaPlayer below; nothing is fetched.
		String path = "https://example.org/lake.mp4";
		Activity host = Robolectric.setupActivity(Activity.class);
		SimplePlayer.launch(host, "湖边", path);
		Intent intent = shadowOf(host).getNextStartedActivity();
		SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
		assertEquals("湖边", ((QMUITopBarLayout) player.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
		VideoView videoView = player.findViewById(R.id.videoView);
		assertEquals(path, shadowOf(videoView).getVideoPath());

		// ShadowMediaPlayer needs info for a data source before prepare accepts it: 125000 ms
		// long, with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(125_000, 0));
		MediaPlayer media = new MediaPlayer();
		media.setDataSource(path);
		media.prepare();
		// The VideoView's listener is called with this prepared player: 125000 ms is 2 min 5 s,
		// shown as 02:05.
		shadowOf(videoView).getOnPreparedListener().onPrepared(media);
		assertEquals("02:05", ((TextView) player.findViewById(R.id.tvDuration)).getText().toString());
	}
}
