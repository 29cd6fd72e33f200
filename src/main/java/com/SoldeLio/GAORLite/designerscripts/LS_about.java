/*
 * Positions the about screen's views for the given screen width and height. All views are first
 * scaled, then the image and the privacy button are centred horizontally. Four labels span the
 * full width, and the button sits 10*scale above the bottom edge.
 */
package com.SoldeLio.GAORLite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_about {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("imgradio").vw.setLeft((int)(width * 0.5 - views.get("imgradio").vw.getWidth() / 2));
		views.get("lblname").vw.setLeft(0);
		views.get("lblname").vw.setWidth((int)(width * 1.0));
		views.get("lblversion").vw.setLeft(0);
		views.get("lblversion").vw.setWidth((int)(width * 1.0));
		views.get("lbllinks").vw.setLeft(0);
		views.get("lbllinks").vw.setWidth((int)(width * 1.0));
		views.get("lbllocal").vw.setLeft(0);
		views.get("lbllocal").vw.setWidth((int)(width * 1.0));
		// With height 800, scale 2 and a button 60 high, the top is 800 - 20 - 60 = 720.
		views.get("btnprivacy").vw.setTop((int)(height * 1.0 - 10.0 * scale - views.get("btnprivacy").vw.getHeight()));
		views.get("btnprivacy").vw.setLeft((int)(width * 0.5 - views.get("btnprivacy").vw.getWidth() / 2));

	}
}
