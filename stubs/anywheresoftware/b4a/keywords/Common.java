// Stand-in for B4A's Common keywords: the functions that B4A code calls without a prefix.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Maps B4A keywords onto plain Android calls and onto BA. Sub calls find the target's BA through a
 * class instance or a static processBA field of a component class. Delayed calls go through the
 * main-thread handler, and calls to a stopped service wait in waitingCalls until runWaitingCalls
 * posts them.
 */
public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/**
	 * Stays 1 unless something sets it; in B4A, Density is the device's display scale.
	 */
	public static float Density = 1f;
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final File File = new File();
	public static final DateTime DateTime = new DateTime();
	public static final Bit Bit = new Bit();
	public static final Application Application = new Application();
	private static final Random random = new Random();
	/** CallSubDelayed calls that wait for their service to start, by the service's class name. */
	private static final HashMap<String, ArrayList<Runnable>> waitingCalls = new HashMap<String, ArrayList<Runnable>>();

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static class Application {
		public static String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * BALayout.getDeviceScale());
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * The icon is ignored; B4A shows it in the dialog.
	 */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, Bitmap icon, BA ba) {
		return Msgbox.show(ba, message, title, positive, cancel, negative);
	}

	/**
	 * Closing the dialog raises no event; in B4A, MsgboxAsync is followed by Msgbox_Result, which
	 * code can wait for.
	 */
	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		new AlertDialog.Builder(ba.activity != null ? ba.activity : BA.applicationContext).setTitle(title)
				.setMessage(message).setPositiveButton("OK", null).show();
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double Abs(double a) {
		return Math.abs(a);
	}

	public static double Sqrt(double a) {
		return Math.sqrt(a);
	}

	public static double Power(double a, double b) {
		return Math.pow(a, b);
	}

	public static double Floor(double a) {
		return Math.floor(a);
	}

	/** A random integer from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static String NumberFormat(double number, int minInt, int maxFraction) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
		f.setMinimumIntegerDigits(minInt);
		f.setMaximumFractionDigits(maxFraction);
		return f.format(number);
	}

	/** "1.0" style format: minimum integer digits "." maximum fraction digits. */
	public static String SmartStringFormatter(String format, Object value) {
		// Only the numeric form is handled; B4A's smart strings also take named formats such as
		// date, time and xml, which here end in an exception.
		String[] parts = format.split("\\.");
		return NumberFormat(BA.ObjectToNumber(value), Integer.parseInt(parts[0]), Integer.parseInt(parts[1]))
				.replace(",", "");
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static Exception LastException(BA ba) {
		return (ba.processBA != null ? ba.processBA : ba).getLastException();
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	/** The BA whose subs a component or class instance holds; null while it doesn't run. */
	private static BA targetBA(Object component) {
		if (component instanceof B4AClass)
			return ((B4AClass) component).getBA();
		if (component instanceof Class) {
			try {
				Field f = ((Class<?>) component).getField("processBA");
				return (BA) f.get(null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return null;
	}

	private static boolean isService(Object component) {
		return component instanceof Class && Service.class.isAssignableFrom((Class<?>) component);
	}

	public static boolean IsPaused(BA ba, Object component) {
		BA target = targetBA(component);
		if (target == null)
			return true;
		if (isService(component))
			return target.service == null;
		return target.isActivityPaused();
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		BA target = targetBA(component);
		return target != null && target.subExists(sub);
	}

	private static Object callSub(Object component, String sub, Object... args) {
		if (component instanceof Class && IsPaused(null, component))
			return "";
		BA target = targetBA(component);
		if (target == null)
			return "";
		return target.raiseEvent2(null, component instanceof Class, sub, false, args);
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		return callSub(component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
		return callSub(component, sub, arg);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		return callSub(component, sub, arg1, arg2);
	}

	/** Calls the sub once the current message is done; a service that doesn't run is started first. */
	private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object... args) {
		BA.handler.post(new Runnable() {
			public void run() {
				if (isService(component) && IsPaused(ba, component)) {
					String name = ((Class<?>) component).getName();
					if (!waitingCalls.containsKey(name))
						waitingCalls.put(name, new ArrayList<Runnable>());
					waitingCalls.get(name).add(new Runnable() {
						public void run() {
							callSub(component, sub, args);
						}
					});
					StartService(ba, component);
				} else if (component instanceof Class && IsPaused(ba, component)) {
					// An activity gets the call once it is resumed.
					BA.handler.postDelayed(this, 50);
				} else {
					callSub(component, sub, args);
				}
			}
		});
	}

	/** Posts the calls that waited for this service to start. */
	public static void runWaitingCalls(BA processBA) {
		ArrayList<Runnable> calls = waitingCalls.remove(processBA.className);
		if (calls != null)
			for (Runnable r : calls)
				BA.handler.post(r);
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		callSubDelayed(ba, component, sub);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		callSubDelayed(ba, component, sub, arg);
	}

	public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		callSubDelayed(ba, component, sub, arg1, arg2);
	}

	private static Intent intentFor(BA ba, Object component) {
		if (component instanceof Intent)
			return (Intent) component;
		return new Intent(BA.applicationContext, (Class<?>) component);
	}

	public static void StartService(BA ba, Object component) {
		BA.applicationContext.startService(intentFor(ba, component));
	}

	public static void StopService(BA ba, Object component) {
		BA.applicationContext.stopService(intentFor(ba, component));
	}

	public static void StartActivity(BA ba, Object component) {
		Intent i = intentFor(ba, component);
		Activity a = ba.currentActivity();
		if (a == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		(a != null ? a : BA.applicationContext).startActivity(i);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				resume(ba, rs, null);
			}
		}, ms);
	}

	/** Resumes rs with the sender's return value once the sender completes. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		// The event name is ignored and the sender must be a resumable sub's wrapper; in B4A, Wait
		// For can wait for any event by its name.
		BA.ResumableSub awaited = ((ResumableSubWrapper) sender).getObject();
		awaited.waiting = rs;
		awaited.waitingBA = ba;
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, final Object value) {
		final BA.ResumableSub waiting = rs.waiting;
		final BA ba = rs.waitingBA;
		if (waiting != null) {
			BA.handler.post(new Runnable() {
				public void run() {
					resume(ba, waiting, new Object[] { value });
				}
			});
		}
	}

	private static void resume(BA ba, BA.ResumableSub rs, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
