/*
 * Checks the main screen's controls against the player service and the screen state. Native
 * graphics give button backgrounds real pixels, so pressed and normal images can be told apart.
 * Most tests start a show from the streamed list, then press views by tap, touch or key and
 * compare player fields, the ExoPlayer position and common.currentScreen.
 */
package com.SoldeLio.GAORLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Transport buttons, seek slider, volume, title line, slide menu and the Back key. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest extends AppTest {
	/** Launches and plays "The Silent Avenger" (The Shadow, 2nd of 2) from Select Streamed Shows. */
	private void playSecondShadowShow() {
		catalogue();
		host.launch();
		// The arguments are row indices for genre, series and title in turn.
		streamed(0, 1, 1); // Mystery, The Shadow (Dragnet sorts first), The Silent Avenger
		// The run lets the service start and the stream begin before the track id is checked.
		host.run(2000);
		assertEquals("2", player._currenttrackid);
	}

	private static int color(View v) {
		// Pixel (5,5) of the background bitmap stands for the image, so the pressed and normal
		// images must differ at that point.
		return ((BitmapDrawable) v.getBackground()).getBitmap().getPixel(5, 5);
	}

	@Test
	public void transportButtonsDriveThePlayerAndShowPressedImages() throws Exception {
		playSecondShadowShow();
		View pause = gui()._pnlpause.getObject(), play = gui()._pnlplay.getObject();
		int normal = color(pause);
		touch(pause, MotionEvent.ACTION_DOWN, 1);
		assertTrue(normal != color(pause));
		// Pause acts on touch down, and the normal image comes back on touch up.
		assertEquals("Pause", player._lastaction);
		touch(pause, MotionEvent.ACTION_UP, 1);
		assertEquals(normal, color(pause));
		long paused = player._exoplayer.getPosition();
		host.run(2000);
		// While paused, two seconds of looper time must leave the position where it was.
		assertEquals(paused, player._exoplayer.getPosition());
		tap(play);
		host.run(2000);
		assertTrue(player._exoplayer.getPosition() > paused);
		tap(gui()._pnlstop.getObject());
		assertEquals("Stop", player._lastaction);
		// Stop sets the position back to 0.
		assertEquals(0, player._exoplayer.getPosition());
	}

	@Test
	public void nextPlaysTheNextShowOnlyWithContinuousPlay() throws Exception {
		catalogue();
		host.launch();
		streamed(0, 1, 0); // Death House Rides: The Silent Avenger is queued after it
		host.run(2000);
		tap(gui()._pnlnext.getObject());
		assertEquals("2", player._currenttrackid);
		player._autoadvance = false;
		host.run(1000);
		// With continuous play off, Next is hidden once the screen refreshes during the run.
		assertFalse(gui()._pnlnext.getObject().isShown());
	}

	@Test
	public void sliderFollowsPlaybackAndItsReleaseSeeks() throws Exception {
		playSecondShadowShow();
		host.run(Host.DURATION / 4);
		double followed = gui()._is1._value;
		// A quarter of the 60,000 ms show has played, so the slider reads about 0.25.
		assertEquals(0.25, followed, 0.05);
		View bar = gui()._is1._barbg.getObject();
		int width = gui()._is1._barbg.getWidth();
		touch(bar, MotionEvent.ACTION_DOWN, width * 3 / 4f);
		assertTrue(gui()._is1._valuelabel.getObject().isShown()); // the time shows while the slider is held
		touch(bar, MotionEvent.ACTION_UP, width * 3 / 4f);
		// Releasing at three quarters of the bar width seeks to about 45,000 ms, give or take
		// 3,000.
		assertEquals(0.75 * Host.DURATION, player._exoplayer.getPosition(), 0.05 * Host.DURATION);
	}

	@Test
	public void radioHalvesLowerAndRaiseTheMusicVolume() throws Exception {
		catalogue();
		host.launch();
		AudioManager audio = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		View radio = gui()._imgradio.getObject();
		touch(radio, MotionEvent.ACTION_DOWN, 1);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		touch(radio, MotionEvent.ACTION_DOWN, gui()._imgradio.getWidth() - 1);
		touch(radio, MotionEvent.ACTION_DOWN, gui()._imgradio.getWidth() - 1);
		// A touch at the left edge lowers the volume from 5 to 4, and two touches at the right
		// edge raise it from 4 through 5 to 6.
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void titleLineOpensTheShowListAtThePlayingShow() throws Exception {
		playSecondShadowShow();
		click(gui()._lblline1.getObject());
		assertEquals("ShowLast", common.currentScreen);
		assertEquals(2, rows().size());
		// The list opens on The Shadow's two shows, and the playing one is second.
		assertTrue(rows().get(1).startsWith("The Silent Avenger"));
	}

	@Test
	public void burgerAndMenuKeyOpenAndCloseTheSlideMenu() throws Exception {
		catalogue();
		host.launch();
		key(KeyEvent.KEYCODE_MENU);
		assertTrue(gui()._slidemenu._isvisible());
		key(KeyEvent.KEYCODE_MENU);
		assertFalse(gui()._slidemenu._isvisible());
		menu("About");
		assertFalse(gui()._slidemenu._isvisible());
		assertEquals("About", common.currentScreen);
	}

	@Test
	public void twoBackPressesWithinThreeSecondsExit() throws Exception {
		catalogue();
		host.launch();
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("Press Back again to exit", toast());
		// After 3.5 seconds the first press has lapsed, so the next Back only warns again and the
		// screen stays.
		host.run(3500);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.activities.containsKey(gui.class));
		key(KeyEvent.KEYCODE_BACK);
		// The third press comes within three seconds of the second; settle drops the finished
		// activity and the destroyed service from the Host maps.
		assertFalse(host.activities.containsKey(gui.class));
		assertFalse(host.services.containsKey(player.class));
	}

	/** Back closes the slide menu first, then leaves the screen. */
	@Test
	public void backClosesWhatIsOpenInOrder() throws Exception {
		catalogue();
		host.launch();
		menu("Preferences");
		key(KeyEvent.KEYCODE_MENU);
		// The first Back only closes the menu that the Menu key opened.
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(gui()._slidemenu._isvisible());
		assertEquals("Preferences", common.currentScreen);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("Main", common.currentScreen);
	}
}
