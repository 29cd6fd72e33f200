/*
 * Each test calls catalogue(), may seed the Prefs database or the LastPlayed file in the app's
 * files directory and queue a dialog answer, then launches through host and checks the activities,
 * services, player fields, stored preferences and labels that result. All seeding happens before
 * host.launch(), because the assertions depend on what the launch finds there.
 */
package com.SoldeLio.GAORLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launch, the resume offer and the last-played title lines. */
public class StartTest extends AppTest {
	/**
	 * Takes keys and values as alternating arguments, so prefs("ReStartID", "3", "ReStartLoc",
	 * "5000") inserts two rows; an odd count reads past the array's end and throws. The CREATE
	 * TABLE has no IF NOT EXISTS, so a second call in one test fails with an SQLiteException.
	 */
	private void prefs(String... keyValues) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(host.app.getFilesDir(), "Prefs"), null);
		db.execSQL("CREATE TABLE Prefs (ID INTEGER PRIMARY KEY, Key TEXT, Value TEXT)");
		for (int i = 0; i < keyValues.length; i += 2)
			db.execSQL("INSERT INTO Prefs (Key, Value) VALUES (?,?)", new Object[] { keyValues[i], keyValues[i + 1] });
		db.close();
	}

	@Test
	public void launchShowsTheMainScreenAndStartsThePlayer() {
		catalogue();
		host.launch();
		assertTrue(host.activities.containsKey(gui.class));
		assertFalse(host.activities.containsKey(main.class));
		assertTrue(host.services.containsKey(player.class));
		assertEquals("Main", common.currentScreen);
		for (View v : new View[] { gui()._pnlplay.getObject(), gui()._pnlpause.getObject(), gui()._pnlstop.getObject(),
				gui()._pnlmenu.getObject(), gui()._castbutton.getObject(), gui()._lblline1.getObject() })
			assertTrue(v.isShown());
		assertTrue(gui()._is1.IsInitialized());
		assertTrue(gui()._slidemenu.slideWidth > 0);
		assertEquals(new File(host.app.getFilesDir(), "local").getPath(), main.dlStorageVolumes.Get(0));
	}

	@Test
	public void resumeOfferPlaysFromTheSavedPlaceOnYes() throws Exception {
		catalogue();
		prefs("ReStartID", "3", "ReStartLoc", "5000");
		host.answer(YES);
		host.launch();
		// A missing dialog gives an empty string, so the test fails on the equality check rather
		// than with a NullPointerException.
		assertEquals("Continue Billy the Kid?", ShadowAlertDialog.getLatestAlertDialog() == null ? ""
				: String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		// Waits for the player to reach the saved 5000 ms before it checks which track is playing.
		host.until(() -> player._exoplayer.getPosition() >= 5000);
		assertEquals("3", player._currenttrackid);
		// Both preferences read back as "0" once the offer has been answered, which is what keeps
		// the offer from being made again.
		assertEquals("0", sql.getPref(player.processBA, "ReStartID"));
		assertEquals("0", sql.getPref(player.processBA, "ReStartLoc"));
		assertEquals("Billy the Kid", gui()._lblline1.getText());
	}

	@Test
	public void resumeOfferAnsweredNoPlaysNothingAndIsNotMadeAgain() throws Exception {
		catalogue();
		prefs("ReStartID", "3", "ReStartLoc", "5000");
		host.answer(NO);
		host.launch();
		assertEquals("", player._lastaction);
		assertEquals(0, player._exoplayer.getPosition());
		assertEquals("0", sql.getPref(player.processBA, "ReStartID"));
		assertEquals("0", sql.getPref(player.processBA, "ReStartLoc"));
	}

	@Test
	public void lastPlayedRestoresTheTitleLines() throws Exception {
		catalogue();
		// Writes two newline-terminated lines, 2 and 4; the three labels below are checked against
		// that content.
		Files.write(new File(host.app.getFilesDir(), "LastPlayed").toPath(), "2\n4\n".getBytes());
		host.launch();
		assertEquals("The Silent Avenger", gui()._lblline1.getText());
		assertEquals("The Shadow", gui()._lblline2.getText());
		assertEquals("Mystery - 3/22/1938", gui()._lblline3.getText());
	}
}
