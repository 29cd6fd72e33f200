/*
 * Lays out a dialog with a title, three options, a message and two buttons, stacked top to bottom
 * with 10*scale gaps. Each top reads the previous view's top and height, so the top assignments
 * must stay in this order. Widths and lefts come afterwards and do not affect the vertical
 * stacking.
 */
package com.SoldeLio.GAORLite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_dl_location {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("lbltitle").vw.setTop(0);
		views.get("radopt1").vw.setTop((int)(views.get("lbltitle").vw.getTop() + views.get("lbltitle").vw.getHeight() + 10.0 * scale));
		views.get("radopt2").vw.setTop((int)(views.get("radopt1").vw.getTop() + views.get("radopt1").vw.getHeight() + 10.0 * scale));
		views.get("radopt3").vw.setTop((int)(views.get("radopt2").vw.getTop() + views.get("radopt2").vw.getHeight() + 10.0 * scale));
		views.get("lblmovemessage").vw.setTop((int)(views.get("radopt3").vw.getTop() + views.get("radopt3").vw.getHeight() + 10.0 * scale));
		views.get("btndlok").vw.setTop((int)(views.get("lblmovemessage").vw.getTop() + views.get("lblmovemessage").vw.getHeight() + 10.0 * scale));
		// Cancel shares OK's row, so it copies OK's final top.
		views.get("btndlcancel").vw.setTop(views.get("btndlok").vw.getTop());
		views.get("lbltitle").vw.setWidth((int)(1.0 * width));
		views.get("lbltitle").vw.setLeft((int)(0.5 * width - views.get("lbltitle").vw.getWidth() / 2));
		views.get("lblmovemessage").vw.setWidth((int)(1.0 * width));
		views.get("lblmovemessage").vw.setLeft((int)(0.5 * width - views.get("lblmovemessage").vw.getWidth() / 2));
		// The options are inset 5*scale from the left and lose the same amount of width. Options 2
		// and 3 copy option 1's width and left, so this must run first.
		views.get("radopt1").vw.setWidth((int)(1.0 * width - 5.0 * scale));
		views.get("radopt1").vw.setLeft((int)(5.0 * scale));
		views.get("radopt2").vw.setWidth(views.get("radopt1").vw.getWidth());
		views.get("radopt2").vw.setLeft(views.get("radopt1").vw.getLeft());
		views.get("radopt3").vw.setWidth(views.get("radopt1").vw.getWidth());
		views.get("radopt3").vw.setLeft(views.get("radopt1").vw.getLeft());
		// The two buttons sit either side of the centre with a 20*scale gap between them. With
		// width 400, scale 1.5 and an OK button 100 wide, OK's left is 200 - 15 - 100 = 85 and
		// Cancel's left is 215.
		views.get("btndlok").vw.setLeft((int)(0.5 * width - 10.0 * scale - views.get("btndlok").vw.getWidth()));
		views.get("btndlcancel").vw.setLeft((int)(0.5 * width + 10.0 * scale));

	}
}
