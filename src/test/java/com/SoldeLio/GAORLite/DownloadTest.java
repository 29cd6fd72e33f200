/*
 * Runs the download service end to end against the local test server. It queues TimeStamp files
 * and a Content.db, then checks the files written, the toast, the header text, the list rows and
 * the New Shows list. The shared root handler answers 404 for any path not under /show, so
 * "missing" is a failing download.
 */
package com.SoldeLio.GAORLite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import anywheresoftware.b4a.keywords.Common;

/** Downloads queued on the download service. */
public class DownloadTest extends AppTest {
	/** Serves body at path. */
	private void serve(String path, byte[] body) {
		// HttpServer sends each request to the longest matching context prefix, so these paths
		// override the root handler's 404.
		server.createContext(path, exchange -> {
			// The body length is sent as Content-Length, which hc_responsesuccess stores as the
			// job's Total.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
	}

	private void queue(String url, String destPath, String destName) throws Exception {
		downloadservice._downloaddata dd = new downloadservice._downloaddata();
		dd.Initialize();
		dd.url = url;
		dd.DestPath = destPath;
		dd.DestName = destName;
		dd.DispName = destName;
		// The target is gui with event name "DD", so completion raises DD_Complete there.
		dd.Target = gui.getObject();
		dd.EventName = "DD";
		downloadservice._queuedownload(dd);
	}

	@Test
	public void aQueuedFileLandsAndItsTargetCompletesWithTimeStampAndContentResults() throws Exception {
		catalogue();
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(host.app.getFilesDir(), "Content.db").getPath(), null, 0)) {
			// This stored date matches what /same serves, which should give the up-to-date toast.
			db.execSQL("INSERT INTO TimeStamp VALUES ('06/01/2020')");
		}
		File fresh = new File(host.app.getCacheDir(), "fresh.db");
		try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(fresh, null)) {
			db.execSQL("CREATE TABLE Content (ID INTEGER PRIMARY KEY, Series TEXT, Title TEXT, Genre TEXT, AirDate TEXT, Link TEXT, Sort INTEGER)");
			db.execSQL("CREATE TABLE TimeStamp (TimeStamp TEXT)");
			db.execSQL("INSERT INTO Content VALUES (6, 'Fibber McGee', 'The Closet', 'Comedy', '1/1/1940', ?, 1)", new Object[] { url("show6.mp3") });
		}
		// The bytes of this one-show database are served as /content, and the downloaded
		// Content.db must match them exactly.
		byte[] content = Files.readAllBytes(fresh.toPath());
		serve("/content", content);
		serve("/same", "06/01/2020\n".getBytes());
		serve("/newer", "07/01/2020\nFibber McGee\n".getBytes());
		host.launch();
		menu("Select Streamed Shows");
		Common.StartService(gui.processBA, downloadservice.getObject());
		host.run(500);
		queue(url("missing"), sql.dbDir, "TimeStamp");
		// The 404 job leaves _downloadjobs when it ends, and no TimeStamp file may remain.
		host.until(() -> !downloadservice._downloadjobs.ContainsKey(url("missing"))).run(500);
		assertFalse(new File(sql.dbDir, "TimeStamp").exists());
		queue(url("same"), sql.dbDir, "TimeStamp");
		host.until(() -> toast().equals("Content file is up-to-date"));
		// /newer has a later date plus a series name on its second line, which later appears in
		// the New Shows list.
		queue(url("newer"), sql.dbDir, "TimeStamp");
		host.until(() -> gui()._lbltop.getText().equals("New content available for download!"));
		// DD_Complete reloads the list on screen from the new Content.db and opens the New Shows
		// overlay on the shows that the newer TimeStamp named
		queue(url("content"), sql.dbDir, "Content.db");
		// The new Content.db holds one show, whose genre is Comedy, so the genre list shrinks to
		// that single row.
		host.until(() -> rows().equals(Arrays.asList("Comedy")));
		assertArrayEquals(content, Files.readAllBytes(new File(sql.dbDir, "Content.db").toPath()));
		ListView list = gui()._updateslist.getObject();
		assertEquals(2, list.getCount());
		assertEquals("  -Fibber McGee", list.getItemAtPosition(1));
	}
}
