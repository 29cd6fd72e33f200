package uk.co.jalmevik.b4a.util;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * java.lang.Object
 *	^
 *	 |--android.util.DisplayMetrics
 *  
 *  Wraps android.util.DisplayMetrics, which contains information about the size, density, and font scaling of the display.
 */

@BA.ShortName("DisplayMetrics")
public class DisplayMetrics extends AbsObjectWrapper<android.util.DisplayMetrics> {
	
	//constants

	public static final int DENSITY_DEFAULT = android.util.DisplayMetrics.DENSITY_DEFAULT;

	public static final int DENSITY_HIGH = android.util.DisplayMetrics.DENSITY_HIGH;

	public static final int DENSITY_LOW = android.util.DisplayMetrics.DENSITY_LOW;

	/**
	 * Same value as DENSITY_DEFAULT, the baseline where density is 1.
	 */
	public static final int DENSITY_MEDIUM = android.util.DisplayMetrics.DENSITY_MEDIUM;

	/**
	 * This value gives no whole-step ratio; 213 / 160 is about 1.33.
	 */
	public static final int DENSITY_TV = android.util.DisplayMetrics.DENSITY_TV;

	public static final int DENSITY_XHIGH = android.util.DisplayMetrics.DENSITY_XHIGH;

	public static final int DENSITY_XXHIGH = android.util.DisplayMetrics.DENSITY_XXHIGH;
	
	//fields
	//none
	
	//constructors
	
	public DisplayMetrics() {
		// Wraps nothing until Initialize runs, so the getters and SetTo have no metrics to read
		// before that.
		super();
	}

	public DisplayMetrics(android.util.DisplayMetrics pDisplayMetrics) {
		super();
		setObject(pDisplayMetrics);
	}
	
	//methods
	
	/**
	 * The logical density of the display. This is a scaling factor for the Density Independent Pixel unit,
	 * where one DIP is one pixel on an approximately 160 dpi screen (for example a 240x320, 1.5"x2" screen), providing the baseline of the system's display. Thus on a 160dpi screen this density value will be 1; on a 120 dpi screen it would be .75; etc.
	 * 
	 * This value does not exactly follow the real screen size (as given by xdpi and ydpi, but rather is used to scale the size of the overall UI in steps based on gross changes in the display dpi. For example, a 240x320 screen will have a density of 1 even if its width is 1.8", 1.3", etc. However, if the screen resolution is increased to 320x480, making the pixel density equal to 1.5 times 160, then density will be set to 1.5.
	 * 
	 * @return The logical density of the display.
	 */
	public float getDensity() {
		// Equals densityDpi divided by 160 for the standard buckets; for example 240 dpi gives 1.5
		// and 120 dpi gives 0.75.
		return getObject().density;
	}

	/**
	 * The screen density expressed as dots-per-inch.
	 * 
	 * @return The screen density expressed as dots-per-inch.
	 */
	public int getDensityDpi() {
		return getObject().densityDpi;
	}

	/**
	 * The absolute height of the display in pixels.
	 * 
	 * @return The absolute height of the display in pixels.
	 */
	public int getHeightPixels() {
		return getObject().heightPixels;
	}

	/**
	 * A scaling factor for fonts displayed on the display. This is the same as density, except that it may be adjusted in smaller increments at runtime based on a user preference for the font size.
	 * 
	 * @return A scaling factor for fonts displayed on the display.
	 */
	public float getScaledDensity() {
		// A font scale of 1.15 on a display with density 2 gives 2.3.
		return getObject().scaledDensity;
	}

	/**
	 * The absolute width of the display in pixels.
	 *  
	 * @return The absolute width of the display in pixels.
	 */
	public int getWidthPixels() {
		return getObject().widthPixels;
	}

	/**
	 * The exact physical pixels per inch of the screen in the X dimension.
	 * 
	 * @return The exact physical pixels per inch of the screen in the X dimension.
	 */
	public float getXdpi() {
		return getObject().xdpi;
	}

	/**
	 * The exact physical pixels per inch of the screen in the Y dimension.
	 * 
	 * @return The exact physical pixels per inch of the screen in the Y dimension.
	 */
	public float getYdpi() {
		return getObject().ydpi;
	}

	public void Initialize() {
		// Replaces any wrapped instance with a new one whose fields all start at zero, so call
		// SetToDefaults or SetTo before reading values.
		this.setObject(new android.util.DisplayMetrics());
	}
	
	/**
	 * Set the contents of this DisplayMetrics object to be the same as the contents of DisplayMetrics1.
	 * 
	 * @param DisplayMetrics1 
	 */
	public void SetTo(android.util.DisplayMetrics DisplayMetrics1) {
		// Copies the argument's field values into the wrapped metrics, so this wrapper must be
		// initialized first.
		getObject().setTo(DisplayMetrics1);
	}

	/**
	 * Set the metrics to their default values.
	 */
	public void SetToDefaults() {
		getObject().setToDefaults();
	}

}
