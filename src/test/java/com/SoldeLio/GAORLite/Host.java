package com.SoldeLio.GAORLite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.util.DataSource;

/**
 * Plays the host's part for the app under Robolectric: a fresh process, the launcher activity,
 * every activity and service that the app starts (created and started), stopped services
 * destroyed, finished activities torn down, and the main looper idling as time passes. Media
 * sources play on Robolectric's simulated MediaPlayer: every source lasts DURATION ms, and an
 * http source that doesn't answer 2xx fails when it starts playing.
 */
public class Host {
	public static final int DURATION = 60_000;
	public final Application app = RuntimeEnvironment.getApplication();
	public final Map<Class<?>, ActivityController<? extends Activity>> activities = new LinkedHashMap<>();
	public final Map<Class<?>, ServiceController<? extends Service>> services = new LinkedHashMap<>();
	private int startId;

	public Host() {
		resetProcess();
		wifi(true);
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(DURATION, 0);
			String name = String.valueOf(field(DataSource.class, source, "dataSource"));
			if (name.startsWith("http") && !answers(name))
				info.scheduleErrorAtOffset(1, 1, -1004); // an event fires once playback passes its offset: 0 never fires
			return info;
		});
	}

	/** The device's WiFi: connected with an address, or not connected. */
	public void wifi(boolean connected) {
		WifiInfo info = ShadowWifiInfo.newInstance();
		try {
			if (connected)
				shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[] { 10, 0, 0, 2 }));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
	}

	private static boolean answers(String url) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setRequestMethod("HEAD");
			return c.getResponseCode() / 100 == 2;
		} catch (Exception e) {
			return false;
		}
	}

	/** Each host is a new process: the static state that a process starts with is put back. */
	private static void resetProcess() {
		for (String name : new String[] { "main", "gui", "player", "downloadservice", "httputils2service" }) {
			try {
				for (Field f : Class.forName("com.SoldeLio.GAORLite." + name).getDeclaredFields()) {
					if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
						continue;
					f.setAccessible(true);
					switch (f.getName()) {
					case "processBA": case "mostCurrent": case "previousOne": f.set(null, null); break;
					case "isFirst": f.set(null, true); break;
					case "afterFirstLayout": case "processGlobalsRun": f.set(null, false); break;
					default:
					}
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		setStatic(anywheresoftware.b4a.BA.class, "applicationContext", null);
		setStatic(android.support.v7.media.MediaRouter.class, "sInstance", null);
		((Map<?, ?>) field(anywheresoftware.b4a.keywords.Common.class, null, "waitingCalls")).clear();
	}

	static void setStatic(Class<?> c, String name, Object value) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static Object field(Class<?> c, Object target, String name) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(target);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Starts the app as the launcher does, and lets it settle. */
	public Host launch() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		activities.put(main.class, Robolectric.buildActivity(main.class, launcher).setup());
		return run(1000);
	}

	/** Runs what is due, then the starts and stops the app asked for, until nothing is left. */
	public Host settle() {
		boolean more = true;
		while (more) {
			shadowOf(Looper.getMainLooper()).idle();
			more = false;
			Intent i;
			while ((i = shadowOf(app).getNextStartedActivity()) != null) {
				Class<?> c = componentClass(i);
				if (c != null && Activity.class.isAssignableFrom(c)) {
					@SuppressWarnings("unchecked")
					Class<? extends Activity> ac = (Class<? extends Activity>) c;
					activities.put(c, Robolectric.buildActivity(ac, i).setup());
					more = true;
				}
			}
			while ((i = shadowOf(app).getNextStartedService()) != null) {
				Class<?> c = componentClass(i);
				ServiceController<? extends Service> sc = services.get(c);
				if (sc == null) {
					@SuppressWarnings("unchecked")
					Class<? extends Service> scl = (Class<? extends Service>) c;
					sc = Robolectric.buildService(scl, i).create();
					services.put(c, sc);
				}
				sc.withIntent(i).startCommand(0, ++startId);
				more = true;
			}
			while ((i = shadowOf(app).getNextStoppedService()) != null) {
				ServiceController<? extends Service> sc = services.remove(componentClass(i));
				if (sc != null) {
					sc.destroy();
					more = true;
				}
			}
			for (Map.Entry<Class<?>, ActivityController<? extends Activity>> e : new ArrayList<>(activities.entrySet())) {
				if (e.getValue().get().isFinishing()) {
					activities.remove(e.getKey());
					e.getValue().pause().stop().destroy();
					more = true;
				}
			}
		}
		return this;
	}

	private Class<?> componentClass(Intent i) {
		if (i.getComponent() == null)
			return null;
		try {
			return Class.forName(i.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	/** Lets ms of time pass, in 100 ms steps. */
	public Host run(long ms) {
		settle();
		for (long t = 0; t < ms; t += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
			settle();
		}
		return this;
	}

	/** Lets time pass until the condition holds; work on other threads gets real time too. */
	public Host until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20_000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not reached");
			run(100);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		return this;
	}

	/**
	 * Answers the next message box with the given button (DialogInterface.BUTTON_*) as soon as one
	 * shows. The box is modal, so the click is posted from another thread into the loop it runs.
	 */
	public void answer(int which) {
		final boolean[] done = { false };
		Thread t = new Thread(() -> {
			long end = System.currentTimeMillis() + 20_000;
			while (!done[0] && System.currentTimeMillis() < end) {
				anywheresoftware.b4a.BA.handler.post(() -> {
					AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
					if (!done[0] && d != null && d.isShowing() && d.getButton(which) != null) {
						done[0] = true;
						d.getButton(which).performClick();
					}
				});
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	public gui gui() {
		return (gui) activities.get(gui.class).get();
	}

	/** The texts of the shown views of the current screen, top to bottom as the tree holds them. */
	public java.util.List<String> texts() {
		java.util.List<String> out = new ArrayList<>();
		collect(gui().getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View v, java.util.List<String> out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}
}
