/*
 * Lays out the stream picker as a title, then a row of three buttons directly beneath it, then a
 * list filling the remaining height. The row is centred on btngenre, and the other two buttons are
 * placed relative to its left and width.
 */
package com.SoldeLio.GAORLite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_selectstream {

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
		vw.get("btngenre").vw.setTop(vw.get("lbltitle").vw.getTop() + vw.get("lbltitle").vw.getHeight());
		vw.get("btnseries").vw.setTop(vw.get("lbltitle").vw.getTop() + vw.get("lbltitle").vw.getHeight());
		vw.get("btnrandom").vw.setTop(vw.get("lbltitle").vw.getTop() + vw.get("lbltitle").vw.getHeight());
		// The list top is measured from btnseries, which shares its top with the other two
		// buttons.
		vw.get("lstselect").vw.setTop((int)(vw.get("btnseries").vw.getTop() + vw.get("btnseries").vw.getHeight() + 2d * scale));

		vw.get("lstselect").vw.setHeight((int)(height*1d - vw.get("lstselect").vw.getTop()));
		
		vw.get("lbltitle").vw.setWidth((int)(width * 1d));
		vw.get("lbltitle").vw.setLeft((int)((width * 0.5d) - vw.get("lbltitle").vw.getWidth() / 2));
		
		vw.get("btngenre").vw.setLeft((int)((width * 0.5d) - vw.get("btngenre").vw.getWidth() / 2));
		// btnseries sits 10*scale left of the centred btngenre, for example btngenre at 300 with
		// scale 2 and btnseries 100 wide gives 300 - 20 - 100 = 180.
		vw.get("btnseries").vw.setLeft((int)(vw.get("btngenre").vw.getLeft() - 10d * scale - vw.get("btnseries").vw.getWidth()));
		vw.get("btnrandom").vw.setLeft((int)(vw.get("btngenre").vw.getLeft() + vw.get("btngenre").vw.getWidth() + 10d*scale));
		
		vw.get("lstselect").vw.setWidth((int)(width*0.95d));
		vw.get("lstselect").vw.setLeft((int)((width*0.5d) - vw.get("lstselect").vw.getWidth() / 2));
	}
}
