package com.SoldeLio.GAORLite;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the app's tests share: a host, a catalogue of five shows whose links point at an HTTP
 * server on this machine (a link to a missing file answers 404), and the touches, clicks and keys
 * a person uses.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected Host host;
	protected HttpServer server;

	@Before
	public void startHost() throws Exception {
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = new byte[40 * 1024];
			boolean found = exchange.getRequestURI().getPath().startsWith("/show");
			exchange.sendResponseHeaders(found ? 200 : 404, found && !"HEAD".equals(exchange.getRequestMethod()) ? body.length : -1);
			if (found && !"HEAD".equals(exchange.getRequestMethod()))
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			exchange.close();
		});
		server.start();
		host = new Host();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	protected String url(String path) {
		return "http://localhost:" + server.getAddress().getPort() + "/" + path;
	}

	/** Content.db in the app's folder: ID, Series, Title, Genre, AirDate, Link (show<ID>.mp3), Sort. */
	protected void catalogue() {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(host.app.getFilesDir(), "Content.db"), null);
		db.execSQL("CREATE TABLE Content (ID INTEGER PRIMARY KEY, Series TEXT, Title TEXT, Genre TEXT, AirDate TEXT, Link TEXT, Sort INTEGER)");
		db.execSQL("CREATE TABLE Artwork (Series TEXT, Link TEXT)");
		db.execSQL("CREATE TABLE TimeStamp (TimeStamp TEXT)");
		Object[][] rows = {
				{ 1, "The Shadow", "Death House Rides", "Mystery", "3/15/1938", 1 },
				{ 2, "The Shadow", "The Silent Avenger", "Mystery", "3/22/1938", 2 },
				{ 3, "Gunsmoke", "Billy the Kid", "Western", "4/26/1952", 1 },
				{ 4, "Gunsmoke", "Ben Thompson", "Western", "3/15/1953", 2 },
				{ 5, "Dragnet", "The Big Saint", "Mystery", "-", 1 } };
		for (Object[] r : rows)
			db.execSQL("INSERT INTO Content VALUES (?,?,?,?,?,?,?)",
					new Object[] { r[0], r[1], r[2], r[3], r[4], url("show" + r[0] + ".mp3"), r[5] });
		db.close();
	}

	protected gui gui() {
		return host.gui();
	}

	/** The visible view whose text is exactly text. */
	protected View find(String text) {
		View v = find(gui().getWindow().getDecorView(), text);
		if (v == null)
			throw new AssertionError("no view shows " + text + " in " + host.texts());
		return v;
	}

	private static View find(View v, String text) {
		if (v.getVisibility() != View.VISIBLE)
			return null;
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return v;
		if (v instanceof ViewGroup)
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	protected void click(View v) {
		v.performClick();
		host.run(500);
	}

	protected void touch(View v, int action, float x) {
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 1, 0));
		host.run(500);
	}

	/** Down and up, as a finger taps. */
	protected void tap(View v) {
		touch(v, MotionEvent.ACTION_DOWN, 1);
		touch(v, MotionEvent.ACTION_UP, 1);
	}

	protected void key(int code) {
		gui().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		gui().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		host.run(500);
	}

	/** Opens the slide menu with the burger button and picks the caption. */
	protected void menu(String caption) {
		click(gui()._pnlmenu.getObject());
		ListView list = gui()._slidemenu.listView.getObject();
		for (int i = 0; i < list.getCount(); i++)
			if (String.valueOf(list.getItemAtPosition(i)).equals(caption)) {
				list.performItemClick(null, i, i);
				host.run(500);
				return;
			}
		throw new AssertionError("no menu entry " + caption);
	}

	/** Select Streamed Shows, then the rows at these places in turn (genre, series, title). */
	protected void streamed(int... places) {
		menu("Select Streamed Shows");
		for (int i : places)
			click(row(i));
	}

	/** The rows of the list on screen, as they read. */
	protected List<String> rows() {
		List<String> out = new ArrayList<>();
		ViewGroup panel = listPanel();
		for (int i = 0; i < panel.getChildCount(); i++) {
			List<String> texts = new ArrayList<>();
			collect(panel.getChildAt(i), texts);
			out.add(String.join("\n", texts));
		}
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v instanceof TextView && !(v instanceof android.widget.CheckBox))
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	protected View row(int index) {
		return listPanel().getChildAt(index);
	}

	/** The panel inside the list's scroll view that holds one panel a row. */
	private ViewGroup listPanel() {
		return (ViewGroup) ((ViewGroup) gui()._lstselect._sv.getObject()).getChildAt(0);
	}

	/** Answers the message box that the action shows. */
	protected void answering(int which, Runnable action) {
		host.answer(which);
		action.run();
		host.run(500);
	}

	protected static final int YES = DialogInterface.BUTTON_POSITIVE, NO = DialogInterface.BUTTON_NEGATIVE;

	protected String toast() {
		return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	protected void idle() {
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}
}
