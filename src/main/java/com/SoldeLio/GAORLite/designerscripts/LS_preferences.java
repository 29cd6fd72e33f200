/*
 * Lays out the preferences screen as a title with a single column of check boxes and a button
 * stacked below it, each 10*scale under the one above. The tops are set first, then the widths and
 * lefts. Any top comes from the top and height of the view above it, so reordering these lines
 * changes which view follows which.
 */
package com.SoldeLio.GAORLite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_preferences {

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
		// The chain starts from the title, whose top has just been set to 0. Any height change
		// shifts every row below it.
		vw.get("chktunesound").vw.setTop((int)(vw.get("lbltitle").vw.getTop() + vw.get("lbltitle").vw.getHeight() + 10d * scale));
		vw.get("chkwifionly").vw.setTop((int)(vw.get("chktunesound").vw.getTop() + vw.get("chktunesound").vw.getHeight() + 10d * scale));
		vw.get("chkaskfordl").vw.setTop((int)(vw.get("chkwifionly").vw.getTop() + vw.get("chkwifionly").vw.getHeight() + 10d * scale));
		vw.get("chkcontinuous").vw.setTop((int)(vw.get("chkaskfordl").vw.getTop() + vw.get("chkaskfordl").vw.getHeight() + 10d * scale));
		vw.get("chkskipplayed").vw.setTop((int)(vw.get("chkcontinuous").vw.getTop() + vw.get("chkcontinuous").vw.getHeight() + 10d * scale));
		vw.get("chkshowtime").vw.setTop((int)(vw.get("chkskipplayed").vw.getTop() + vw.get("chkskipplayed").vw.getHeight() + 10d * scale));
		vw.get("chkshowvolsliders").vw.setTop((int)(vw.get("chkshowtime").vw.getTop() + vw.get("chkshowtime").vw.getHeight() + 10d * scale));
		vw.get("btnselectdlloc").vw.setTop((int)(vw.get("chkshowvolsliders").vw.getTop() + vw.get("chkshowvolsliders").vw.getHeight() + 10d * scale));

		// The title spans the full width, so the centring puts its left at 0.
		vw.get("lbltitle").vw.setWidth((int)(width*1));
		vw.get("lbltitle").vw.setLeft((int)(width*0.5 - vw.get("lbltitle").vw.getWidth()/2));
		// Each check box is inset 5*scale from the left and is 5*scale narrower than the layout,
		// so its right edge meets the layout's right edge.
		vw.get("chktunesound").vw.setWidth((int)(width*1 - 5d*scale));
		vw.get("chktunesound").vw.setLeft((int)(5d*scale));
		vw.get("chkwifionly").vw.setWidth((int)(width*1 - 5d*scale));
		vw.get("chkwifionly").vw.setLeft((int)(5d*scale));
		vw.get("chkaskfordl").vw.setWidth((int)(width*1 - 5d*scale));
		vw.get("chkaskfordl").vw.setLeft((int)(5d*scale));
		vw.get("chkcontinuous").vw.setWidth((int)(width*1 - 5d*scale));
		vw.get("chkcontinuous").vw.setLeft((int)(5d*scale));
		vw.get("chkskipplayed").vw.setWidth((int)(width*1 - 5d*scale));
		vw.get("chkskipplayed").vw.setLeft((int)(5d*scale));
		vw.get("chkshowtime").vw.setWidth((int)(width*1 - 5d*scale));
		vw.get("chkshowtime").vw.setLeft((int)(5d*scale));
		vw.get("chkshowvolsliders").vw.setWidth((int)(width*1 - 5d*scale));
		vw.get("chkshowvolsliders").vw.setLeft((int)(5d*scale));
		// The button is half the width and centred, for example width 720 gives 360 wide at left
		// 180.
		vw.get("btnselectdlloc").vw.setWidth((int)(width*0.5));
		vw.get("btnselectdlloc").vw.setLeft((int)(width*0.5 - vw.get("btnselectdlloc").vw.getWidth()/2));
	}
}
