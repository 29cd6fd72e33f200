package com.SoldeLio.GAORLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Casting through the cast button's dialog. */
public class CastTest extends AppTest {
	/** Taps the cast button and picks the receiver by name in its dialog; returns the names listed. */
	private List<String> castTo(String name) {
		click(gui()._pnlcast.getObject());
		ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++)
			names.add(String.valueOf(list.getItemAtPosition(i)));
		list.performItemClick(null, names.indexOf(name), names.indexOf(name));
		host.run(500);
		return names;
	}

	@Test
	public void castingMovesPlaybackToTheReceiverAndBack() {
		catalogue();
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(host.app.getFilesDir(), "Content.db").getPath(), null, 0)) {
			db.execSQL("INSERT INTO Content VALUES (6, 'Gunsmoke', 'Jayhawkers', 'Western', '5/2/1953', ?, 3)", new Object[] { url("show6.mp3") });
		}
		host.launch();
		streamed(1, 0, 0); // Western, Gunsmoke, Billy the Kid
		host.run(3000);
		assertEquals(Arrays.asList("This device", "Stand-in receiver"), castTo("Stand-in receiver"));
		assertTrue(player._remoteactive);
		assertEquals(0, player._exoplayer.getPosition());
		// Play starts the show on the receiver; the 5 s status poll moves the slider
		tap(gui()._pnlplay.getObject());
		host.run(11_000);
		assertEquals("Billy the Kid", gui()._lblline1.getText());
		assertEquals(10.0 / 60, gui()._is1._value, 0.01);
		// 6 s paused, then 6 s played
		tap(gui()._pnlpause.getObject());
		host.run(6000);
		tap(gui()._pnlplay.getObject());
		host.run(6000);
		assertEquals(17.0 / 60, gui()._is1._value, 0.03);
		View bar = gui()._is1._barbg.getObject();
		touch(bar, MotionEvent.ACTION_DOWN, gui()._is1._barbg.getWidth() * 3 / 4f);
		touch(bar, MotionEvent.ACTION_UP, gui()._is1._barbg.getWidth() * 3 / 4f);
		host.run(5000);
		assertEquals(50.0 / 60, gui()._is1._value, 0.03);
		// the item ends on the receiver and its position stalls: the next of the series follows
		host.run(25_000);
		assertEquals("Ben Thompson", gui()._lblline1.getText());
		// the app polls the item Play started: it plays to its end, then the next follows the same way
		host.run(60_000);
		assertEquals("Ben Thompson", gui()._lblline1.getText());
		assertEquals(1, gui()._is1._value, 0.01);
		host.run(10_000);
		assertEquals("Jayhawkers", gui()._lblline1.getText());
		host.run(60_000);
		assertEquals("Jayhawkers", gui()._lblline1.getText());
		assertEquals(1, gui()._is1._value, 0.01);
		host.run(10_000);
		assertEquals("End of Playlist", toast());
		castTo("This device");
		assertFalse(player._remoteactive);
		tap(gui()._pnlplay.getObject());
		host.run(3000);
		assertTrue(player._exoplayer.getPosition() > 0);
	}
}
