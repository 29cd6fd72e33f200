/*
 * Wraps an android.view.Display as a B4A object whose methods each call the matching Display
 * method. Methods that fill an out-parameter allocate a fresh Point, Rect or DisplayMetrics, let
 * the display fill it and return it inside a wrapper, so each call gives a new object. Every
 * method reads getObject(), so a display must be set, through the one-argument constructor or
 * setObject, before any call.
 */
package uk.co.jalmevik.b4a.View;

import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import uk.co.jalmevik.b4a.graphics.Point;
import uk.co.jalmevik.b4a.util.DisplayMetrics;

@BA.ShortName("Display")
public class Display extends AbsObjectWrapper<android.view.Display> {

	public Display() {
		super();
	}


	public Display(android.view.Display pDisplay) {
		super();

		setObject(pDisplay);
	}


	/**
	 * Returns a two-element array: index 0 holds the smallest size and index 1 the largest, as
	 * filled by getCurrentSizeRange.
	 */
	public Point[] GetCurrentSizeRanges() {

		android.graphics.Point lSmallestSize = new android.graphics.Point();
		android.graphics.Point lLargestSize = new android.graphics.Point();

		getObject().getCurrentSizeRange(lSmallestSize, lLargestSize);

		return new Point[] { new Point(lSmallestSize), new Point(lLargestSize) };

	}


	public int GetDisplayId() {

		return getObject().getDisplayId();

	}


	public int GetFlags() {

		return getObject().getFlags();

	}


	public DisplayMetrics GetMetrics() {

		android.util.DisplayMetrics lMetrics = new android.util.DisplayMetrics();

		getObject().getMetrics(lMetrics);

		return new DisplayMetrics(lMetrics);

	}


	public String GetName() {

		return getObject().getName();

	}


	public DisplayMetrics GetRealMetrics() {

		android.util.DisplayMetrics lMetrics = new android.util.DisplayMetrics();

		getObject().getRealMetrics(lMetrics);

		return new DisplayMetrics(lMetrics);

	}


	public Point GetRealSize() {

		android.graphics.Point lSize = new android.graphics.Point();

		getObject().getRealSize(lSize);

		return new Point(lSize);

	}


	/**
	 * The Rect the display filled is set directly as the RectWrapper's object, with no copy.
	 */
	public CanvasWrapper.RectWrapper GetRectSize() {

		android.graphics.Rect lSize = new Rect();

		getObject().getRectSize(lSize);

		CanvasWrapper.RectWrapper lRectWrapper = new CanvasWrapper.RectWrapper();

		lRectWrapper.setObject(lSize);

		return lRectWrapper;

	}


	public float GetRefreshRate() {

		return getObject().getRefreshRate();

	}


	public Point GetSize() {

		android.graphics.Point lSize = new android.graphics.Point();

		getObject().getSize(lSize);

		return new Point(lSize);

	}


	public boolean IsValid() {

		return getObject().isValid();

	}


}
