/*
 * Lays out the search screen as a title, then a text field with its icon beside it, then a list
 * that fills the rest of the height. Tops are set first, then widths and lefts.
 */
package com.SoldeLio.GAORLite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_search {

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
		vw.get("txtsearch").vw.setTop(vw.get("lbltitle").vw.getTop() + vw.get("lbltitle").vw.getHeight());
		// Centres the icon vertically on the text field, using integer halves.
		vw.get("imgsearch").vw.setTop(vw.get("txtsearch").vw.getTop() + vw.get("txtsearch").vw.getHeight()/2 - vw.get("imgsearch").vw.getHeight()/2);
		vw.get("lstselect").vw.setTop((int)(vw.get("txtsearch").vw.getTop() + vw.get("txtsearch").vw.getHeight() + 2d * scale));

		vw.get("lstselect").vw.setHeight((int)(height*1 - vw.get("lstselect").vw.getTop()));
		
		vw.get("lbltitle").vw.setWidth((int)(width*1));
		vw.get("lbltitle").vw.setLeft((int)(width*0.5 - vw.get("lbltitle").vw.getWidth()/2));
		
		// The field, the icon and three 5*scale gaps fill the width, for example width 720, scale
		// 2 and a 60 px icon give a 630 px field at 10 and the icon at 650.
		vw.get("txtsearch").vw.setWidth((int)(width*1 - 15d*scale - vw.get("imgsearch").vw.getWidth()));
		vw.get("txtsearch").vw.setLeft((int)(5d*scale));
		vw.get("imgsearch").vw.setLeft((int)(vw.get("txtsearch").vw.getLeft() + vw.get("txtsearch").vw.getWidth() + 5d*scale));
		
		vw.get("lstselect").vw.setWidth((int)(width*0.95));
		vw.get("lstselect").vw.setLeft((int)(width*0.5 - vw.get("lstselect").vw.getWidth()/2));

	}
}
