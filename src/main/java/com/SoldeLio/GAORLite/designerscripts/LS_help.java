/*
 * Places a single web view at the top, 90% of the width and centred. Its height reaches 98% of the
 * screen height, which leaves a small margin at the bottom.
 */
package com.SoldeLio.GAORLite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_help {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("webhelp").vw.setTop(0);
		views.get("webhelp").vw.setHeight((int)(height * 0.98 - views.get("webhelp").vw.getTop()));
		views.get("webhelp").vw.setWidth((int)(width * 0.9));
		views.get("webhelp").vw.setLeft((int)(width * 0.5 - views.get("webhelp").vw.getWidth() / 2));

	}
}
