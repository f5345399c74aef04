/*
 * Sets up the launcher, runs the main looper between short sleeps so image loads can post their
 * results, then draws the decor view into an ARGB bitmap and saves it as a PNG. It has no
 * assertions, so it fails only if setup, drawing or the file write throws.
 */
package com.travel.boast.traboa;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.travel.boast.traboa.activity.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on this machine (README): runs the launcher activity under Robolectric and
 * writes what the screen shows to target/start.png. Not one of the tests (surefire's default
 * names leave it out); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The class runs in Robolectric's NATIVE graphics mode, which renders real pixels when the
		// decor view is drawn below.
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Glide loads the list images on its own threads: give them a moment, then run the posts.
		for (int i = 0; i < 10; i++) {
			// Ten rounds of 200 ms, about two seconds in all; images that load later are missing
			// from the picture.
			Thread.sleep(200);
			shadowOf(Looper.getMainLooper()).idle();
		}
		View screen = activity.getWindow().getDecorView();
		// setupActivity has laid out the decor view, so its size is the screen's; a zero width or
		// height would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality of 100 has no effect; the relative path resolves
			// against the working directory, which must contain a target folder.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote target/start.png");
	}
}
