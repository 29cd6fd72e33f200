// Stand-in for B4A's LayoutBuilder: loads a layout file from the assets into a panel and runs the
// layout's designer script.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class LayoutBuilder {
	private static double scaleRate;
	private static int layoutWidth, layoutHeight;
	private static float layoutScale;

	/** A view of the layout, as the designer script sees it. */
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Scales each view's bounds and text size by 1 + rate x (the layout's diagonal in dip / the
	 * diagonal of the 320x480 dip base - 1).
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double f = 1 + scaleRate
				* (Math.hypot(layoutWidth / layoutScale, layoutHeight / layoutScale) / Math.hypot(320, 480) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.setLeft((int) (w.getLeft() * f));
			w.setTop((int) (w.getTop() * f));
			w.setWidth((int) (w.getWidth() * f));
			w.setHeight((int) (w.getHeight() * f));
			if (w.getObject() instanceof TextView) {
				TextView tv = (TextView) w.getObject();
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * f));
			}
		}
	}

	/**
	 * Reads the assets file <name lower-cased>.bal: one view per line,
	 * type|name|left|top|width|height|text size|background (#AARRGGBB or an image file)|text, bounds in
	 * dip on a 320x480 base; lines starting with # are comments. Each view gets its name as event name
	 * and is set into the module's field _name. Then LS_<name>.LS_general runs, and each view whose
	 * type is a class of the app (a custom view) is created on its base panel.
	 */
	public static void loadLayout(PanelWrapper panel, String name, BA ba) throws Exception {
		String file = name.toLowerCase(BA.cul);
		String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
		Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		ArrayList<String[]> customViews = new ArrayList<String[]>();
		// the designer's default colour of the layout's root
		panel.setColor(Color.BLACK);
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(File.OpenInput(File.getDirAssets(), file + ".bal").getObject(), "UTF-8"));
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			if (line.trim().length() == 0 || line.startsWith("#"))
				continue;
			String[] f = line.split("\\|", -1);
			ViewWrapper<?> w = create(f[0]);
			if (w == null) {
				customViews.add(f);
				w = new PanelWrapper();
			} else {
				setField(module, f[1], w);
			}
			w.Initialize(ba, f[1]);
			View v = w.getObject();
			panel.AddView(v, Common.DipToCurrent(Integer.parseInt(f[2])), Common.DipToCurrent(Integer.parseInt(f[3])),
					Common.DipToCurrent(Integer.parseInt(f[4])), Common.DipToCurrent(Integer.parseInt(f[5])));
			if (f[7].startsWith("#"))
				v.setBackgroundColor(Color.parseColor(f[7]));
			else if (f[7].length() > 0)
				w.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), f[7]).getObject());
			if (v instanceof TextView) {
				TextView tv = (TextView) v;
				tv.setText(f[8]);
				tv.setTextSize(Float.parseFloat(f[6]));
				tv.setTextColor(Color.WHITE);
				if (w instanceof LabelWrapper)
					tv.setGravity(Gravity.CENTER);
			}
			views.put(f[1].toLowerCase(BA.cul), new ViewWrapperAndAnchor(w));
		}
		reader.close();
		layoutWidth = panel.getWidth();
		layoutHeight = panel.getHeight();
		layoutScale = BALayout.getDeviceScale();
		invoke(Class.forName(pkg + ".designerscripts.LS_" + file), null, "LS_general",
				new Class<?>[] { LinkedHashMap.class, int.class, int.class, float.class }, views, layoutWidth,
				layoutHeight, layoutScale);
		for (String[] f : customViews) {
			Class<?> cls = Class.forName(pkg + "." + f[0]);
			Object cv = cls.getDeclaredConstructor().newInstance();
			setField(module, f[1], cv);
			LabelWrapper label = new LabelWrapper();
			label.Initialize(ba, "");
			label.setText(f[8]);
			label.setTextSize(Float.parseFloat(f[6]));
			label.setTextColor(Color.WHITE);
			Map props = new Map();
			props.Initialize();
			invoke(cls, cv, "_initialize", new Class<?>[] { BA.class, Object.class, String.class }, ba,
					ba.eventsTarget != null ? ba.eventsTarget : Class.forName(ba.className), f[1]);
			invoke(cls, cv, "_designercreateview",
					new Class<?>[] { PanelWrapper.class, LabelWrapper.class, Map.class },
					views.get(f[1].toLowerCase(BA.cul)).vw, label, props);
		}
	}

	/** The wrapper of a standard view type; null for a custom view. */
	private static ViewWrapper<?> create(String type) {
		switch (type) {
		case "panel":
			return new PanelWrapper();
		case "label":
			return new LabelWrapper();
		case "button":
			return new ButtonWrapper();
		case "checkbox":
			return new CompoundButtonWrapper.CheckBoxWrapper();
		case "radiobutton":
			return new CompoundButtonWrapper.RadioButtonWrapper();
		case "edittext":
			return new EditTextWrapper();
		case "imageview":
			return new ImageViewWrapper();
		case "webview":
			return new WebViewWrapper();
		default:
			return null;
		}
	}

	/** Sets the module's field _name; views without a field are skipped. */
	private static void setField(Object module, String name, Object value) throws IllegalAccessException {
		try {
			module.getClass().getField("_" + name.toLowerCase(BA.cul)).set(module, value);
		} catch (NoSuchFieldException e) {
			// no field for this view
		}
	}

	private static void invoke(Class<?> cls, Object target, String method, Class<?>[] types, Object... args)
			throws Exception {
		try {
			cls.getMethod(method, types).invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}
}
