/*
 * Places a full-width title at the top and a list at 95% width beneath it, with both centred
 * horizontally. Tops and heights are set first because the list height depends on the list top.
 */
package com.SoldeLio.GAORLite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_dl_status {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("lbltitle").vw.setTop(0);
		// The list starts 2*scale under the title and the next line stretches it to the bottom edge.
		views.get("lstselect").vw.setTop((int)(views.get("lbltitle").vw.getTop() + views.get("lbltitle").vw.getHeight() + 2.0 * scale));
		views.get("lstselect").vw.setHeight((int)(height * 1.0 - views.get("lstselect").vw.getTop()));
		views.get("lbltitle").vw.setWidth((int)(width * 1.0));
		views.get("lbltitle").vw.setLeft((int)(width * 0.5 - views.get("lbltitle").vw.getWidth() / 2));
		// With width 480, the list is 456 wide and its left is 240 - 228 = 12.
		views.get("lstselect").vw.setWidth((int)(0.95 * width));
		views.get("lstselect").vw.setLeft((int)(width * 0.5 - views.get("lstselect").vw.getWidth() / 2));

	}
}
