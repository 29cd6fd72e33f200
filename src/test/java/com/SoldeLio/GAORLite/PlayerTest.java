/*
 * Exercises the player service through the app's own screens. Shows are picked from the streamed
 * list, Host.run lets time pass, and the results are read from the notification shadow, the Log
 * and BadLinks files under sql.dbDir, the title labels and saved preferences. Every source plays
 * for Host.DURATION ms on the simulated player, so running DURATION plus two seconds carries a
 * show past its end.
 */
package com.SoldeLio.GAORLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The player service as the app drives it. */
public class PlayerTest extends AppTest {
	private List<String> titleLines() {
		return Arrays.asList(gui()._lblline1.getText(), gui()._lblline2.getText(), gui()._lblline3.getText());
	}

	/** The show ids in the Log, oldest first. */
	private List<String> log() {
		List<String> ids = new ArrayList<>();
		// Read-only, ordered by ID, the integer primary key, so ids come back in the order the
		// shows were logged.
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(sql.dbDir, "Log").getPath(), null, SQLiteDatabase.OPEN_READONLY);
				Cursor c = db.rawQuery("SELECT ShowID FROM Log ORDER BY ID", null)) {
			while (c.moveToNext())
				ids.add(c.getString(0));
		}
		return ids;
	}

	@Test
	public void playingAShowPostsItsNotificationLogsItAndShowsItsTitle() {
		catalogue();
		host.launch();
		streamed(1, 0, 1); // Western, Gunsmoke, Ben Thompson
		host.run(2000);
		Notification n = shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		assertEquals("Ben Thompson", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Gunsmoke", n.extras.getString(Notification.EXTRA_TEXT));
		// Only show 4 was played, so the Log holds one entry.
		assertEquals(Arrays.asList("4"), log());
		assertEquals(Arrays.asList("Ben Thompson", "Gunsmoke", "Western - 3/15/1953"), titleLines());
		assertTrue(player._exoplayer.getPosition() > 0);
	}

	@Test
	public void atTheEndOfAShowTheNextInTheSeriesPlaysThenThePlaylistEnds() {
		catalogue();
		host.launch();
		streamed(1, 0, 0); // Western, Gunsmoke, Billy the Kid
		// Billy the Kid, id 3, ends and Ben Thompson, id 4, follows as the next show of the
		// series.
		host.run(Host.DURATION + 2000);
		assertEquals(Arrays.asList("Ben Thompson", "Gunsmoke", "Western - 3/15/1953"), titleLines());
		host.run(Host.DURATION + 2000);
		// After id 4 the series has no more shows, so the playlist ends with a toast.
		assertEquals("End of Playlist", toast());
		assertEquals(Arrays.asList("3", "4"), log());
	}

	/** Ticks a box on the Preferences screen; Back saves. */
	private void preference(String box) {
		menu("Preferences");
		click(find(box));
		// Back leaves the screen, which saves the boxes.
		key(KeyEvent.KEYCODE_BACK);
	}

	@Test
	public void aShowStreamsOnlyOverWifiWhenAsked() throws Exception {
		catalogue();
		host.launch();
		preference("WiFi Only");
		host.wifi(false);
		streamed(0, 0, 0); // Mystery, Dragnet, The Big Saint
		// With WiFi Only set and no WiFi, picking a show only toasts, and nothing is played or
		// logged.
		assertEquals("No WiFi connection", toast());
		host.run(2000);
		assertTrue(log().isEmpty());
	}

	@Test
	public void continuousPlayFollowsRandomAndLeavesPlayedShowsOut() {
		catalogue();
		host.launch();
		preference("Skip Already Played");
		streamed(1, 0, 1); // Western, Gunsmoke, Ben Thompson
		streamed(1, 0, 0); // Western, Gunsmoke, Billy the Kid
		host.run(Host.DURATION + 2000);
		// With Skip Already Played set, id 4 has been played before id 3 ends, so nothing follows
		// id 3.
		assertEquals("End of Playlist", toast());
		menu("Select Streamed Shows");
		click(find("Random"));
		for (int i = 0; i < 3; i++)
			host.run(Host.DURATION + 2000);
		assertEquals("End of Playlist", toast());
		List<String> played = log();
		assertEquals(Arrays.asList("4", "3"), played.subList(0, 2));
		// Random then plays the three unplayed shows, 1, 2 and 5, in an order the test leaves
		// open.
		assertEquals(new java.util.HashSet<>(Arrays.asList("1", "2", "5")), new java.util.HashSet<>(played.subList(2, 5)));
	}

	@Test
	public void aStreamThatFailsIsToldAndLoggedAsABadLink() throws Exception {
		catalogue();
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(host.app.getFilesDir(), "Content.db").getPath(), null, 0)) {
			// The new link does not answer 2xx, so Host's media info makes playback fail as it
			// starts.
			db.execSQL("UPDATE Content SET Link=? WHERE ID=2", new Object[] { url("missing2.mp3") });
		}
		host.launch();
		streamed(0, 1, 1); // Mystery, The Shadow, The Silent Avenger
		host.run(2000);
		assertEquals("Stream Failed!", toast());
		List<String> lines = Files.readAllLines(new File(sql.dbDir, "BadLinks.txt").toPath());
		assertEquals(1, lines.size());
		// The line ends with the id of the failed show after a comma.
		assertTrue(lines.get(0), lines.get(0).endsWith(",2"));
	}

	@Test
	public void aRingingPhonePausesPlayback() {
		catalogue();
		host.launch();
		streamed(1, 0, 1); // Western, Gunsmoke, Ben Thompson
		host.run(3000);
		// The broadcast carries the ringing state that the app reacts to.
		host.app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
		host.run(500);
		long at = player._exoplayer.getPosition();
		host.run(5000);
		assertTrue(at > 0);
		// The position held at the broadcast must still hold five seconds later.
		assertEquals(at, player._exoplayer.getPosition());
	}

	@Test
	public void stoppingThePlayerSavesTheShowAndPlaceForTheNextStart() throws Exception {
		catalogue();
		host.launch();
		streamed(1, 0, 0); // Western, Gunsmoke, Billy the Kid
		host.run(10_000);
		key(KeyEvent.KEYCODE_BACK);
		key(KeyEvent.KEYCODE_BACK);
		// Two Back presses in a row exit the app, which ends the player service.
		assertTrue(!host.services.containsKey(player.class));
		assertEquals("3", sql.getPref(player.processBA, "ReStartID"));
		int at = Integer.parseInt(sql.getPref(player.processBA, "ReStartLoc"));
		// The saved place may be up to a second either side of the 10,000 ms that played.
		assertTrue(String.valueOf(at), at >= 9000 && at <= 11_000);
		// LastPlayed lists the show that was playing, then the one queued after it.
		assertEquals(Arrays.asList("3", "4"), Files.readAllLines(new File(sql.dbDir, "LastPlayed").toPath()));
	}
}
