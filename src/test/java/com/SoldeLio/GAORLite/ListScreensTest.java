/*
 * Drives the slide menu's list screens through the Host. Each test seeds the catalogue, launches,
 * opens a screen with menu() and compares the visible row texts from rows() with the expected
 * shows. Taps and long presses act on the views themselves, and Host.run lets posted and timed
 * work happen before the next check. Files such as local copies or the Log are written before
 * launch, so they already exist when the screens first read them.
 */
package com.SoldeLio.GAORLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import anywheresoftware.b4a.keywords.Common;

/** The list screens of the slide menu. */
public class ListScreensTest extends AppTest {
	/** A downloaded copy of the show, named by its id, in the download folder. */
	private File localCopy(String id) throws Exception {
		// The file name must be the bare catalogue id, because the tests expect a copy named 3 to
		// list as Billy the Kid.
		File copy = new File(host.app.getFilesDir(), "local/" + id);
		// In a fresh files folder the local folder does not exist yet; on later calls mkdirs finds
		// it and does nothing.
		copy.getParentFile().mkdirs();
		// A kilobyte of zeros only has to exist: Host's simulated player gives every source
		// DURATION ms whatever its content.
		return java.nio.file.Files.write(copy.toPath(), new byte[1024]).toFile();
	}

	/** Types the text into the search box and taps the magnifier beside it. */
	private void search(String typed) {
		EditText text = gui()._txtsearch.getObject();
		ViewGroup bar = (ViewGroup) text.getParent();
		text.setText(typed);
		// The magnifier is taken as the view right after the text box in the same parent, so any
		// view placed between them would get the tap instead.
		click(bar.getChildAt(bar.indexOfChild(text) + 1));
	}

	@Test
	public void genreSeriesTitleDrillDownPlaysTheTitleAndQueuesTheSeries() {
		catalogue();
		host.launch();
		menu("Select Streamed Shows");
		// Genres come first, sorted by name, so row 0 is Mystery.
		assertEquals(Arrays.asList("Mystery", "Western"), rows());
		click(row(0));
		assertEquals(Arrays.asList("Dragnet", "The Shadow"), rows());
		click(row(1));
		// The second row picked was The Shadow, whose titles are ids 1 and 2, shown with their air
		// dates.
		assertEquals(Arrays.asList("Death House Rides\n3/15/1938", "The Silent Avenger\n3/22/1938"), rows());
		click(row(0));
		host.run(1000);
		assertEquals("1", player._currenttrackid);
		// Picking the first title plays id 1 and queues the rest of its series, which here is only
		// id 2.
		assertEquals("[2]", common.playlist.getObject().toString());
		// a long press on Genre forgets the chosen genre: Series lists them all again
		gui()._btngenre.getObject().performLongClick();
		assertEquals(Arrays.asList("Mystery", "Western"), rows());
		click(gui()._btnseries.getObject());
		// Gunsmoke is back because the long press cleared the genre filter.
		assertEquals(Arrays.asList("Dragnet", "Gunsmoke", "The Shadow"), rows());
	}

	@Test
	public void randomPlaysOnlyShowsOfTheCheckedGenres() {
		catalogue();
		host.launch();
		menu("Select Streamed Shows");
		// The long press opens the genre check list, and the run lets it show before row 1,
		// Western, is ticked.
		gui()._btnrandom.getObject().performLongClick();
		host.run(500);
		click(row(1)); // Western
		click(gui()._btnrandom.getObject());
		host.run(1000);
		assertTrue(Arrays.asList("3", "4").contains(player._currenttrackid));
		// Western holds only ids 3 and 4: whichever one plays, the playlist holds the other, so
		// with 3 playing it reads [4].
		assertEquals("[" + (player._currenttrackid.equals("3") ? 4 : 3) + "]", common.playlist.getObject().toString());
	}

	@Test
	public void localShowIsListedPlayedFromTheCopyAndDeletedOnYes() throws Exception {
		catalogue();
		File copy = localCopy("3");
		host.launch();
		menu("Select Local Shows");
		// Only id 3 has a copy, so one row shows; local rows put the series before the date,
		// unlike the streamed list.
		assertEquals(Arrays.asList("Billy the Kid\nGunsmoke - 4/26/1952"), rows());
		click(row(0));
		assertEquals("Playing local copy", toast());
		assertEquals("3", player._currenttrackid);
		menu("Select Local Shows");
		// answering presses YES on the confirmation that the long press raises, which deletes the
		// copy and empties the list.
		answering(YES, () -> row(0).performLongClick());
		assertFalse(copy.exists());
		assertEquals(0, rows().size());
	}

	@Test
	public void byDateListsTheShowsAiredOnTheChosenMonthAndDay() {
		catalogue();
		host.launch();
		menu("Select By Date");
		click(find("Cancel"));
		// Cancel closes the date picker, so its OK button is no longer shown.
		assertFalse(host.texts().contains("OK"));
		menu("Select By Date");
		// The wheels get time to show and lay out before they are scrolled.
		host.run(1500);
		ScrollView month = gui()._monthwheel._scrollview.getObject(), day = gui()._daywheel._scrollview.getObject();
		month.scrollTo(0, 2 * gui()._monthwheel._itemheight + 5);
		// The offsets sit a few pixels either side of item index 2 and item index 14; the expected
		// 3/15 rows show they select March and the 15th.
		day.scrollTo(0, 14 * gui()._daywheel._itemheight - 5);
		host.run(1500);
		click(find("OK"));
		// Shows from any year with the same month and day are listed, here 1938 and 1953, each
		// with its series after the date.
		assertEquals(Arrays.asList("Death House Rides\n3/15/1938 - The Shadow", "Ben Thompson\n3/15/1953 - Gunsmoke"), rows());
	}

	@Test
	public void searchListsMatchingTitlesFromThreeLetters() {
		catalogue();
		host.launch();
		menu("Search Shows");
		search("sil");
		assertEquals(Arrays.asList("The Silent Avenger\n3/22/1938 - The Shadow"), rows());
		search("Th");
		// Two letters are refused with a toast instead of a search.
		assertEquals("At Least 3 Characters", toast());
	}

	@Test
	public void downloadStatusShowsTheKilobytesOfARunningDownloadAndALongPressCancelsIt() throws Exception {
		// The latch holds the server mid-response, after 20 KB of the declared 100 KB, so the
		// download stays running while the status is read.
		CountDownLatch more = new CountDownLatch(1);
		server.createContext("/slow", exchange -> {
			// The declared length gives the status row its 100KB total.
			exchange.sendResponseHeaders(200, 100 * 1024);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(new byte[20 * 1024]);
				out.flush();
				more.await(20, TimeUnit.SECONDS);
				out.write(new byte[80 * 1024]);
			} catch (Exception e) {
				// the client went away
			}
			exchange.close();
		});
		catalogue();
		host.launch();
		menu("Show Download Status");
		// The service is started first, and the run lets the Host create it before a job is queued
		// into it.
		Common.StartService(gui.processBA, downloadservice.getObject());
		host.run(500);
		downloadservice._downloaddata dd = new downloadservice._downloaddata();
		dd.Initialize();
		dd.url = url("slow");
		dd.DestPath = host.app.getFilesDir().getPath();
		dd.DestName = "slow.mp3";
		dd.DispName = "Slow Show";
		downloadservice._queuedownload(dd);
		try {
			// until also gives real time to the download thread; the row reads 20KB / 100KB once
			// the first chunk has arrived.
			host.until(() -> rows().size() == 1 && rows().get(0).endsWith("20KB / 100KB"));
			assertEquals("Slow Show\n20KB / 100KB", rows().get(0));
			row(0).performLongClick();
			host.run(500);
		} finally {
			// Releasing in finally keeps the handler from waiting out its 20 seconds when an
			// assertion above fails.
			more.countDown();
		}
		// The cancelled job must leave no row, no entry in the job map and no partial file.
		host.until(() -> rows().isEmpty() && !downloadservice._downloadjobs.ContainsKey(dd.url));
		assertFalse(new File(dd.DestPath, dd.DestName).exists());
	}

	@Test
	public void refreshContentIsOnlyInTheFullVersion() {
		catalogue();
		host.launch();
		menu("Refresh Content");
		assertEquals("Option only available in the Full version", toast());
		// The option only toasts; the screen stays on Main.
		assertEquals("Main", common.currentScreen);
	}

	/** Series lists sort by the name without a leading "The "; quotes stored encoded read back as typed. */
	@Test
	public void seriesSortIgnoresALeadingTheAndQuotesSurviveTheSearch() {
		catalogue();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(host.app.getFilesDir(), "Content.db").getPath(), null, 0);
		// Show 6 is written straight into Content.db with its apostrophe stored as char 31, so the
		// list and the search must show and match a plain quote.
		db.execSQL("INSERT INTO Content VALUES (6, 'Suspense', ?, 'Mystery', '5/2/1946', ?, 1)",
				new Object[] { "The Man Who Couldn" + (char) 31 + "t Lose", url("show6.mp3") });
		db.close();
		host.launch();
		menu("Select Streamed Shows");
		click(row(0));
		// Suspense is also Mystery; The Shadow sorts as Shadow, before Suspense.
		assertEquals(Arrays.asList("Dragnet", "The Shadow", "Suspense"), rows());
		// The long press clears the genre, so every series is listed.
		gui()._btnseries.getObject().performLongClick();
		host.run(500);
		assertEquals(Arrays.asList("Dragnet", "Gunsmoke", "The Shadow", "Suspense"), rows());
		menu("Search Shows");
		search("n't");
		assertEquals(Arrays.asList("The Man Who Couldn't Lose\n5/2/1946 - Suspense"), rows());
	}

	/** Played shows (in the Log) read grey without their "* " mark, the playing one yellow, in the stream and local lists. */
	@Test
	public void playedShowsAreMarkedInTheStreamAndLocalLists() throws Exception {
		catalogue();
		localCopy("2");
		localCopy("3");
		SQLiteDatabase log = SQLiteDatabase.openOrCreateDatabase(new File(host.app.getFilesDir(), "Log"), null);
		log.execSQL("CREATE TABLE Log (ID INTEGER PRIMARY KEY, ShowID TEXT)");
		// The Log is made by hand with the table the app reads, marking show 2 as played before
		// launch.
		log.execSQL("INSERT INTO Log (ShowID) VALUES ('2')");
		log.close();
		host.launch();
		streamed(0, 1);
		assertEquals(Arrays.asList("Death House Rides\n3/15/1938", "The Silent Avenger\n3/22/1938"), rows());
		// Show 2 is in the Log and reads grey; unplayed show 1 reads white.
		assertEquals(Arrays.asList(Color.WHITE, Color.GRAY), colours());
		click(row(0));
		streamed(0, 1);
		// Show 1 is now playing, so it turns yellow; show 2 stays grey.
		assertEquals(Arrays.asList(Color.YELLOW, Color.GRAY), colours());
		menu("Select Local Shows");
		assertEquals(Arrays.asList("The Silent Avenger\nThe Shadow - 3/22/1938", "Billy the Kid\nGunsmoke - 4/26/1952"), rows());
		// In the local list show 2 is grey from the same Log, and show 3 is white.
		assertEquals(Arrays.asList(Color.GRAY, Color.WHITE), colours());
	}

	/** The colour of each row's first line. */
	private List<Integer> colours() {
		List<Integer> out = new ArrayList<>();
		for (int i = 0; i < rows().size(); i++) {
			// Each row is a group whose first child is a group holding the title TextView first; a
			// different row layout breaks this lookup.
			ViewGroup inner = (ViewGroup) ((ViewGroup) row(i)).getChildAt(0);
			out.add(((TextView) inner.getChildAt(0)).getCurrentTextColor());
		}
		return out;
	}
}
