/*
 * Lays out the portrait main screen. A fixed-size menu panel sits at the top left, and a cast
 * panel is vertically centred on the top label at the right. A reduced image goes under the label,
 * three text lines are stacked below it, and four control panels are aligned to the bottom.
 * Vertical placement is done before horizontal placement, and each chain of tops relies on tops
 * and heights set earlier.
 */
package com.SoldeLio.GAORLite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("pnlmenu").vw.setTop(0);
		views.get("pnlmenu").vw.setLeft(0);
		views.get("pnlmenu").vw.setWidth((int)(86.0 * scale));
		views.get("pnlmenu").vw.setHeight((int)(36.0 * scale));
		views.get("pnlcast").vw.setWidth((int)(32.0 * scale));
		views.get("pnlcast").vw.setHeight((int)(32.0 * scale));
		views.get("pnlcast").vw.setLeft((int)(1.0 * width - 10.0 * scale - views.get("pnlcast").vw.getWidth()));
		views.get("lbltop").vw.setTop(0);
		// The cast panel is centred on lbltop's height, using integer halves. With lbltop 100 high
		// and a panel 64 high, the top is 50 - 32 = 18.
		views.get("pnlcast").vw.setTop(views.get("lbltop").vw.getTop() + views.get("lbltop").vw.getHeight() / 2 - views.get("pnlcast").vw.getHeight() / 2);
		views.get("imgradio").vw.setTop((int)(views.get("lbltop").vw.getTop() + views.get("lbltop").vw.getHeight() + 5.0 * scale));
		// Shrinks the scaled image to 65%, for example 200 to 130. The centring below uses this
		// reduced width, so it must come after.
		views.get("imgradio").vw.setWidth((int)(views.get("imgradio").vw.getWidth() * 0.65));
		views.get("imgradio").vw.setHeight((int)(views.get("imgradio").vw.getHeight() * 0.65));
		views.get("lblline1").vw.setTop((int)(views.get("imgradio").vw.getTop() + views.get("imgradio").vw.getHeight() + 35.0 * scale));
		views.get("lblline2").vw.setTop(views.get("lblline1").vw.getTop() + views.get("lblline1").vw.getHeight());
		views.get("lblline3").vw.setTop(views.get("lblline2").vw.getTop() + views.get("lblline2").vw.getHeight());
		// Only the tops of the four control panels are set, so each one's bottom meets the screen
		// bottom. Their lefts stay where scaling left them.
		views.get("pnlplay").vw.setTop((int)(1.0 * height - views.get("pnlplay").vw.getHeight()));
		views.get("pnlpause").vw.setTop((int)(1.0 * height - views.get("pnlpause").vw.getHeight()));
		views.get("pnlstop").vw.setTop((int)(1.0 * height - views.get("pnlstop").vw.getHeight()));
		views.get("pnlnext").vw.setTop((int)(1.0 * height - views.get("pnlnext").vw.getHeight()));
		views.get("lbltop").vw.setLeft(0);
		views.get("lbltop").vw.setWidth((int)(1.0 * width));
		views.get("imgradio").vw.setLeft((int)(0.5 * width - views.get("imgradio").vw.getWidth() / 2));
		views.get("lblline1").vw.setLeft(0);
		views.get("lblline1").vw.setWidth((int)(1.0 * width));
		views.get("lblline2").vw.setLeft(0);
		views.get("lblline2").vw.setWidth((int)(1.0 * width));
		views.get("lblline3").vw.setLeft(0);
		views.get("lblline3").vw.setWidth((int)(1.0 * width));

	}
}
