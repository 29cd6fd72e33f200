/*
 * Lays out the landscape main screen. A full-width top bar carries the menu panel at its left and
 * a cast panel centred on it at the right. Below it, a left panel takes 40% of the width and a
 * right panel 60%, and both fill the remaining height. The image, lines and controls are centred
 * on pnlleft's width, and the buttons and list on pnlright's width, so their coordinates are
 * measured from the panel's own edge. The panels must be sized before anything that reads their
 * widths or heights.
 */
package com.SoldeLio.GAORLite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main_l {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("pnlmenu").vw.setTop(0);
		views.get("pnlmenu").vw.setLeft(0);
		views.get("pnlmenu").vw.setWidth((int)(86.0 * scale));
		views.get("pnlmenu").vw.setHeight((int)(36.0 * scale));
		views.get("lbltop").vw.setTop(0);
		views.get("lbltop").vw.setLeft(0);
		views.get("lbltop").vw.setWidth((int)(1.0 * width));
		views.get("lbltop").vw.setHeight((int)(36.0 * scale));
		// This top is overwritten below once lbltop's height is known.
		views.get("pnlcast").vw.setTop(0);
		views.get("pnlcast").vw.setWidth((int)(32.0 * scale));
		views.get("pnlcast").vw.setHeight((int)(32.0 * scale));
		views.get("pnlcast").vw.setLeft((int)(1.0 * width - 10.0 * scale - views.get("pnlcast").vw.getWidth()));
		views.get("pnlcast").vw.setTop(views.get("lbltop").vw.getTop() + views.get("lbltop").vw.getHeight() / 2 - views.get("pnlcast").vw.getHeight() / 2);
		// The widths add up to the full width, so aligning pnlright's right edge to the screen
		// edge places it against pnlleft. With width 800, pnlleft is 320 wide and pnlright is 480
		// wide, starting at 320.
		views.get("pnlleft").vw.setWidth((int)(0.4 * width));
		views.get("pnlright").vw.setWidth((int)(0.6 * width));
		views.get("pnlleft").vw.setTop(views.get("lbltop").vw.getTop() + views.get("lbltop").vw.getHeight());
		views.get("pnlleft").vw.setLeft(0);
		// Both panels fill the height left under lbltop. pnlright copies this height.
		views.get("pnlleft").vw.setHeight((int)(1.0 * height - views.get("lbltop").vw.getHeight()));
		views.get("pnlright").vw.setTop(views.get("lbltop").vw.getTop() + views.get("lbltop").vw.getHeight());
		views.get("pnlright").vw.setLeft((int)(1.0 * width - views.get("pnlright").vw.getWidth()));
		views.get("pnlright").vw.setHeight(views.get("pnlleft").vw.getHeight());
		views.get("imgradio").vw.setTop((int)(5.0 * scale));
		views.get("imgradio").vw.setWidth((int)(views.get("imgradio").vw.getWidth() * 0.65));
		views.get("imgradio").vw.setHeight((int)(views.get("imgradio").vw.getHeight() * 0.65));
		// Centred within pnlleft's width, not the screen. The image must already be shrunk to 65%
		// above.
		views.get("imgradio").vw.setLeft((int)(views.get("pnlleft").vw.getWidth() / 2.0 - views.get("imgradio").vw.getWidth() / 2));
		views.get("lblline1").vw.setTop((int)(views.get("imgradio").vw.getTop() + views.get("imgradio").vw.getHeight() + 35.0 * scale));
		views.get("lblline1").vw.setLeft(0);
		views.get("lblline1").vw.setWidth(views.get("pnlleft").vw.getWidth());
		// The text lines are separated by 5*scale, and each top reads the previous line's top and
		// height.
		views.get("lblline2").vw.setTop((int)(views.get("lblline1").vw.getTop() + views.get("lblline1").vw.getHeight() + 5.0 * scale));
		views.get("lblline2").vw.setLeft(0);
		views.get("lblline2").vw.setWidth(views.get("pnlleft").vw.getWidth());
		views.get("lblline3").vw.setTop((int)(views.get("lblline2").vw.getTop() + views.get("lblline2").vw.getHeight() + 5.0 * scale));
		views.get("lblline3").vw.setLeft(0);
		views.get("lblline3").vw.setWidth(views.get("pnlleft").vw.getWidth());
		// Height minus lbltop's height equals pnlleft's height, so pnlplay's bottom meets the
		// panel bottom. With height 600, lbltop 72 high and pnlplay 80 high, the top is 448.
		// Pause, stop and next are then bottom-aligned with pnlplay even if their heights differ.
		views.get("pnlplay").vw.setTop((int)(1.0 * height - views.get("lbltop").vw.getHeight() - views.get("pnlplay").vw.getHeight()));
		views.get("pnlpause").vw.setTop(views.get("pnlplay").vw.getTop() + views.get("pnlplay").vw.getHeight() - views.get("pnlpause").vw.getHeight());
		views.get("pnlstop").vw.setTop(views.get("pnlplay").vw.getTop() + views.get("pnlplay").vw.getHeight() - views.get("pnlstop").vw.getHeight());
		views.get("pnlnext").vw.setTop(views.get("pnlplay").vw.getTop() + views.get("pnlplay").vw.getHeight() - views.get("pnlnext").vw.getHeight());
		// Eight buttons form two rows of four in the right panel. Row 2 sits 5*scale below row 1,
		// and its lefts are copied from row 1 further down.
		views.get("btngenre").vw.setTop(0);
		views.get("btnseries").vw.setTop(views.get("btngenre").vw.getTop());
		views.get("btnbydate").vw.setTop(views.get("btngenre").vw.getTop());
		views.get("btnlocal").vw.setTop(views.get("btngenre").vw.getTop());
		views.get("btnrandom").vw.setTop((int)(views.get("btngenre").vw.getTop() + views.get("btngenre").vw.getHeight() + 5.0 * scale));
		views.get("btnsearch").vw.setTop(views.get("btnrandom").vw.getTop());
		views.get("btndl_status").vw.setTop(views.get("btnrandom").vw.getTop());
		views.get("btnlog").vw.setTop(views.get("btnrandom").vw.getTop());
		views.get("lstselect").vw.setTop((int)(views.get("btnrandom").vw.getTop() + views.get("btnrandom").vw.getHeight() + 2.0 * scale));
		// The list ends 5*scale above the bottom of pnlleft's height, which pnlright shares.
		views.get("lstselect").vw.setHeight((int)(views.get("pnlleft").vw.getHeight() - views.get("lstselect").vw.getTop() - 5.0 * scale));
		views.get("lstselect").vw.setWidth((int)(0.5 * width));
		views.get("lstselect").vw.setLeft((int)(views.get("pnlright").vw.getWidth() / 2.0 - views.get("lstselect").vw.getWidth() / 2));
		// btnseries ends 4*scale left of the panel centre, btngenre sits 8*scale further left, and
		// btnbydate and btnlocal follow to the right with 8*scale gaps. With pnlright 480 wide,
		// scale 2 and buttons 80 wide, the lefts are series 152, genre 56, bydate 248 and local
		// 344. Each left depends on btnseries, so btnseries must be set first.
		views.get("btnseries").vw.setLeft((int)(views.get("pnlright").vw.getWidth() / 2.0 - 4.0 * scale - views.get("btnseries").vw.getWidth()));
		views.get("btngenre").vw.setLeft((int)(views.get("btnseries").vw.getLeft() - 8.0 * scale - views.get("btngenre").vw.getWidth()));
		views.get("btnbydate").vw.setLeft((int)(views.get("btnseries").vw.getLeft() + views.get("btnseries").vw.getWidth() + 8.0 * scale));
		views.get("btnlocal").vw.setLeft((int)(views.get("btnbydate").vw.getLeft() + views.get("btnbydate").vw.getWidth() + 8.0 * scale));
		views.get("btnrandom").vw.setLeft(views.get("btngenre").vw.getLeft());
		views.get("btnsearch").vw.setLeft(views.get("btnseries").vw.getLeft());
		views.get("btndl_status").vw.setLeft(views.get("btnbydate").vw.getLeft());
		views.get("btnlog").vw.setLeft(views.get("btnlocal").vw.getLeft());

	}
}
