/*
 * Covers the settings and info screens reached from the slide menu. Each test seeds the catalogue,
 * often writes files such as the Log, BadLinks.txt or local copies into the files folder before
 * launch, and then drives the screens by menu, click and Back. Checks read the saved preferences
 * through sql.getPref, the file system, label texts and toasts. One test exits and builds a new
 * Host to show that a setting lasts across a restart.
 */
package com.SoldeLio.GAORLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

/** Preferences, Download location, Sleep Timer, Listened To Log, Help, About, Send Bad Link Info. */
public class SettingsScreensTest extends AppTest {
	private File files(String name) {
		return new File(host.app.getFilesDir(), name);
	}

	private boolean checked(String text) {
		// find must return a CheckBox here, or the cast fails.
		return ((CheckBox) find(text)).isChecked();
	}

	@Test
	public void preferencesAreSavedOnBackAndReloaded() throws Exception {
		catalogue();
		host.launch();
		menu("Preferences");
		assertTrue(checked("Play Tune Sound"));
		assertFalse(checked("WiFi Only"));
		click(find("Play Tune Sound"));
		click(find("WiFi Only"));
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("Preferences Saved", toast());
		assertEquals("Main", common.currentScreen);
		// Saved preferences are the strings Y and N.
		assertEquals("N", sql.getPref(player.processBA, "Play Tune Sound"));
		assertEquals("Y", sql.getPref(player.processBA, "WiFi Only"));
		assertTrue(common._wifi_only);
		menu("Preferences");
		assertFalse(checked("Play Tune Sound"));
		assertTrue(checked("WiFi Only"));
	}

	@Test
	public void downloadLocationMovesTheDownloadedFiles() throws Exception {
		catalogue();
		files("local").mkdir();
		Files.write(new File(files("local"), "3").toPath(), "show".getBytes());
		host.launch();
		// Two volumes are expected; the second is where the move goes.
		assertEquals(2, main.dlStorageVolumes.getSize());
		String volume = (String) main.dlStorageVolumes.Get(1);
		menu("Preferences");
		click(find("Download Location"));
		assertTrue(gui()._radopt1.getChecked());
		key(KeyEvent.KEYCODE_BACK);
		// Back is refused while the location choice is open, with a toast.
		assertEquals("Select \"OK\" or \"Cancel\" to continue", toast());
		click(gui()._radopt2.getObject());
		click(find("OK"));
		assertTrue(new File(volume, "3").exists());
		// The copy is moved, not duplicated, and the new folder is saved as Download Storage.
		assertFalse(new File(files("local"), "3").exists());
		assertEquals(volume, sql.getPref(player.processBA, "Download Storage"));
		assertEquals("Preferences", common.currentScreen);
		key(KeyEvent.KEYCODE_BACK);
		key(KeyEvent.KEYCODE_BACK);
		// The three presses leave the location choice, Preferences and then the app.
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(host.activities.containsKey(gui.class));
		// A new Host puts the process's static state back, so the app starts from scratch and must
		// find the copy at the new volume.
		host = new Host().launch();
		menu("Select Local Shows");
		assertEquals(Arrays.asList("Billy the Kid\nGunsmoke - 4/26/1952"), rows());
		click(row(0));
		assertEquals("Playing local copy", toast());
		assertTrue(new File(volume, "3").exists());
	}

	@Test
	public void sleepTimerAddsUpCountsDownAndPausesAtTheEnd() throws Exception {
		catalogue();
		// LastPlayed naming show 3 gives Play a show to start without a pick.
		Files.write(files("LastPlayed").toPath(), "3\n".getBytes());
		host.launch();
		tap(gui()._pnlplay.getObject());
		menu("Sleep Timer");
		click(find("30 Minutes"));
		click(find("60 Minutes"));
		find("90 Minutes");
		click(find("60 Minutes"));
		// The taps add up to 90 minutes, and the second tap on 60 takes it back off, leaving the
		// 30 minutes the toast reports.
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("Sleep timer set to 30 minutes", toast());
		host.run(2000);
		// Two seconds in, the countdown reads 29:5 and a last digit.
		assertTrue(gui()._lbltop.getText().startsWith("Sleep Timer: 29:5"));
		host.run(29 * 60_000 + 30_000); // the show ended long ago: it plays again for the last half minute
		tap(gui()._pnlplay.getObject());
		host.run(60_000);
		// When the timer ends it stops the service and closes the screen, saving show 3 and a
		// place past its start.
		assertFalse(host.services.containsKey(player.class));
		assertFalse(host.activities.containsKey(gui.class));
		assertEquals("3", sql.getPref(player.processBA, "ReStartID"));
		assertTrue(Integer.parseInt(sql.getPref(player.processBA, "ReStartLoc")) > 0);
	}

	/** The Log of played shows, oldest first, written before launch. */
	private void log(int count) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(files("Log"), null);
		db.execSQL("CREATE TABLE Log (ID INTEGER PRIMARY KEY, ShowID TEXT)");
		for (int i = 1; i <= count; i++)
			db.execSQL("INSERT INTO Log (ShowID) VALUES (?)", new Object[] { String.valueOf(i % 5 + 1) });
		db.close();
	}

	@Test
	public void listenedToLogListsNewestFirstAndClearsOnYes() {
		catalogue();
		log(22);
		host.launch();
		menu("Listened To Log");
		assertEquals(20, rows().size());
		assertEquals("Billy the Kid\n4/26/1952 - Gunsmoke", rows().get(0));
		// Only the newest 20 entries are listed, so the last row is i = 3, id 4, Ben Thompson.
		assertEquals("Ben Thompson\n3/15/1953 - Gunsmoke", rows().get(19));
		answering(YES, () -> click(find("Clear")));
		assertEquals("Log Cleared!", toast());
		assertEquals(0, rows().size());
		menu("Listened To Log");
		assertEquals(0, rows().size());
	}

	@Test
	public void logRowTapPlaysAndLongPressOpensTheSeries() {
		catalogue();
		// Entries are id 2 then id 3, so row 0 is show 3 and row 1 is show 2.
		log(2); // shows 2 and 3
		host.launch();
		menu("Listened To Log");
		row(0).performLongClick();
		host.run(500);
		// The long press on show 3 opens Gunsmoke's titles.
		assertEquals(java.util.Arrays.asList("Billy the Kid\n4/26/1952", "Ben Thompson\n3/15/1953"), rows());
		menu("Listened To Log");
		click(row(1));
		assertEquals("The Silent Avenger", gui()._lblline1.getText());
		assertEquals("2", player._currenttrackid);
	}

	@Test
	public void helpShowsTheBundledPage() {
		catalogue();
		host.launch();
		menu("Help");
		assertEquals("file:///android_asset/help.htm", shadowOf(gui()._webhelp.getObject()).getLastLoadedUrl());
	}

	@Test
	public void aboutCountsTheShowsAsItOpensAndOpensThePrivacyPage() throws Exception {
		catalogue();
		files("local").mkdir();
		Files.write(new File(files("local"), "1").toPath(), "show".getBytes());
		Files.write(new File(files("local"), "2").toPath(), "show".getBytes());
		host.launch();
		menu("About");
		// The counts are read as the screen opens: five catalogue shows and two local copies.
		assertEquals("5 shows available to stream.", gui()._lbllinks.getText());
		assertEquals("2 shows downloaded.", gui()._lbllocal.getText());
		assertEquals(common.appLabel, gui()._lblname.getText());
		assertEquals(common.versionText, gui()._lblversion.getText());
		assertFalse(host.texts().contains("New Shows"));
		menu("Select Local Shows");
		answering(YES, () -> row(0).performLongClick());
		menu("About");
		// Deleting one copy from the local list drops the count, and a single show is not
		// pluralised.
		assertEquals("1 show downloaded.", gui()._lbllocal.getText());
		click(find("Privacy"));
		assertEquals("file:///android_asset/privacy.htm", shadowOf(gui()._webhelp.getObject()).getLastLoadedUrl());
	}

	@Test
	public void sendBadLinkInfoMailsTheFileAndDeletesIt() throws Exception {
		catalogue();
		Files.write(files("BadLinks.txt").toPath(), "1/1/2024,35,3\n".getBytes());
		host.launch();
		click(gui()._pnlmenu.getObject()); // picked by hand: menu() lets the host take the mail intent
		ListView list = gui()._slidemenu.listView.getObject();
		int last = list.getCount() - 1;
		assertEquals("Send Bad Link Info", list.getItemAtPosition(last));
		// The last entry is clicked directly on the list, with null for the view.
		list.performItemClick(null, last, last);
		Intent mail = shadowOf(host.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		// The mail carries the file's text as it was, and the file is deleted once it is sent.
		assertEquals("1/1/2024,35,3\n", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertFalse(files("BadLinks.txt").exists());
		menu("Help");
		key(KeyEvent.KEYCODE_BACK);
		list = gui()._slidemenu.listView.getObject();
		// Once the file is gone, About is the last entry again.
		assertEquals("About", list.getItemAtPosition(list.getCount() - 1));
	}
}
