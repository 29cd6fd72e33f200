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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import anywheresoftware.b4a.keywords.Common;

/** Job 30: downloads queued on the download service. */
public class DownloadTest extends AppTest {
	/** Serves body at path; with a gate, only its first 8 KB until the gate opens. */
	private void serve(String path, byte[] body, CountDownLatch gate) {
		server.createContext(path, exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body, 0, gate == null ? body.length : 8192);
				out.flush();
				if (gate != null) {
					try {
						gate.await(10, TimeUnit.SECONDS);
					} catch (InterruptedException e) {
						return;
					}
					out.write(body, 8192, body.length - 8192);
				}
			} catch (java.io.IOException e) {
				// the app hung up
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
		dd.Target = gui.getObject();
		dd.EventName = "DD";
		downloadservice._queuedownload(dd);
	}

	@Test
	public void aQueuedFileLandsAndItsTargetCompletes() throws Exception {
		catalogue();
		File fresh = new File(host.app.getCacheDir(), "fresh.db");
		try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(fresh, null)) {
			db.execSQL("CREATE TABLE Content (ID INTEGER PRIMARY KEY, Series TEXT, Title TEXT, Genre TEXT, AirDate TEXT, Link TEXT, Sort INTEGER)");
			db.execSQL("CREATE TABLE TimeStamp (TimeStamp TEXT)");
			db.execSQL("INSERT INTO Content VALUES (6, 'Fibber McGee', 'The Closet', 'Comedy', '1/1/1940', ?, 1)", new Object[] { url("show6.mp3") });
		}
		byte[] content = Files.readAllBytes(fresh.toPath());
		serve("/content", content, null);
		host.launch();
		menu("Select Streamed Shows");
		Common.StartService(gui.processBA, downloadservice.getObject());
		host.run(500);
		// DD_Complete reloads the list on screen from the new Content.db
		queue(url("content"), sql.dbDir, "Content.db");
		host.until(() -> rows().equals(Arrays.asList("Comedy")));
		assertArrayEquals(content, Files.readAllBytes(new File(sql.dbDir, "Content.db").toPath()));
	}

	@Test
	public void aTimeStampResultTellsWhetherTheContentIsNewAndAFailedOneNothing() throws Exception {
		catalogue();
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(host.app.getFilesDir(), "Content.db").getPath(), null, 0)) {
			db.execSQL("INSERT INTO TimeStamp VALUES ('06/01/2020')");
		}
		serve("/same", "06/01/2020\n".getBytes(), null);
		serve("/newer", "07/01/2020\nGunsmoke\nDragnet\n".getBytes(), null);
		serve("/content", Files.readAllBytes(new File(host.app.getFilesDir(), "Content.db").toPath()), null);
		host.launch();
		Common.StartService(gui.processBA, downloadservice.getObject());
		host.run(500);
		queue(url("missing"), sql.dbDir, "TimeStamp");
		host.until(() -> !downloadservice._downloadjobs.ContainsKey(url("missing"))).run(500);
		assertFalse(new File(sql.dbDir, "TimeStamp").exists());
		queue(url("same"), sql.dbDir, "TimeStamp");
		host.until(() -> toast().equals("Content file is up-to-date"));
		queue(url("newer"), sql.dbDir, "TimeStamp");
		host.until(() -> gui()._lbltop.getText().equals("New content available for download!"));
		// the content that follows a newer TimeStamp opens the New Shows overlay on its shows
		queue(url("content"), sql.dbDir, "Content.db");
		host.until(() -> gui()._updatespanel.IsInitialized());
		ListView list = gui()._updateslist.getObject();
		assertEquals(Arrays.asList("Shows Added:", "  -Gunsmoke", "  -Dragnet"),
				Arrays.asList(list.getItemAtPosition(0), list.getItemAtPosition(1), list.getItemAtPosition(2)));
		assertEquals(3, list.getCount());
	}
}
