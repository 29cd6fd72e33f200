/*
 * Lays out the sleep screen as a title, three check boxes and a time label stacked below it with
 * 10*scale gaps. Tops are chained from the title first, then the widths and left insets are set.
 */
package com.SoldeLio.GAORLite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_sleep {

	/**
	 * `vw' provides access to the views in the layout.  `width' and `height' are the available layout size, `scale' is the device scale.
	 */
	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> vw, int width,
			int height, float scale) {
		//scaling rate
		LayoutBuilder.setScaleRate(0.30);
		//scale all views
		LayoutBuilder.scaleAll(vw);
		
		vw.get("lbltitle").vw.setTop(0);
		
		vw.get("chk30").vw.setTop((int)(vw.get("lbltitle").vw.getTop() + vw.get("lbltitle").vw.getHeight() + 10d * scale));
		vw.get("chk60").vw.setTop((int)(vw.get("chk30").vw.getTop() + vw.get("chk30").vw.getHeight() + 10d * scale));
		// Each top depends on the row above, so chk120 must be placed before lblsleeptime reads
		// it.
		vw.get("chk120").vw.setTop((int)(vw.get("chk60").vw.getTop() + vw.get("chk60").vw.getHeight() + 10d * scale));
		vw.get("lblsleeptime").vw.setTop((int)(vw.get("chk120").vw.getTop() + vw.get("chk120").vw.getHeight() + 10d * scale));

		vw.get("lbltitle").vw.setWidth((int)(width * 1d));
		vw.get("lbltitle").vw.setLeft((int)((width * 0.5d) - vw.get("lbltitle").vw.getWidth() / 2));

		vw.get("chk30").vw.setWidth((int)(width * 1d - 5d * scale));
		vw.get("chk30").vw.setLeft((int)(5d * scale));
		
		vw.get("chk60").vw.setWidth((int)(width * 1d - 5d * scale));
		vw.get("chk60").vw.setLeft((int)(5d * scale));
		
		vw.get("chk120").vw.setWidth((int)(width * 1d - 5d * scale));
		vw.get("chk120").vw.setLeft((int)(5d * scale));
		
		// The time label is inset 25*scale and narrowed by the same amount, so its right edge
		// stays at the layout's right edge, for example width 720 and scale 2 give 670 wide at
		// left 50.
		vw.get("lblsleeptime").vw.setWidth((int)(width * 1d - 25d * scale));
		vw.get("lblsleeptime").vw.setLeft((int)(25d * scale));
	}
}
