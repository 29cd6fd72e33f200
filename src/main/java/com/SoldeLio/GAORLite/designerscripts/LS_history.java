/*
 * Stacks a title, a clear button directly under it and a list 2*scale lower, then stretches the
 * list to the bottom edge. All three are centred horizontally, the title at full width and the
 * list at 95%.
 */
package com.SoldeLio.GAORLite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_history {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("lbltitle").vw.setTop(0);
		views.get("btnclearlog").vw.setTop(views.get("lbltitle").vw.getTop() + views.get("lbltitle").vw.getHeight());
		views.get("lstselect").vw.setTop((int)(views.get("btnclearlog").vw.getTop() + views.get("btnclearlog").vw.getHeight() + 2.0 * scale));
		// The list fills from its top down to the bottom edge, so its top must be set first.
		views.get("lstselect").vw.setHeight((int)(height * 1.0 - views.get("lstselect").vw.getTop()));
		views.get("lbltitle").vw.setWidth((int)(width * 1.0));
		views.get("lbltitle").vw.setLeft((int)(width * 0.5 - views.get("lbltitle").vw.getWidth() / 2));
		// The button keeps its scaled width and only its left changes. With width 480 and a button
		// 120 wide, the left is 180.
		views.get("btnclearlog").vw.setLeft((int)(width * 0.5 - views.get("btnclearlog").vw.getWidth() / 2));
		views.get("lstselect").vw.setWidth((int)(0.95 * width));
		views.get("lstselect").vw.setLeft((int)(width * 0.5 - views.get("lstselect").vw.getWidth() / 2));

	}
}
