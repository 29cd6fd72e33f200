/*
 * Lays out the main screen for the current size: after the scale step, one pass stacks views from
 * top to bottom and a second pass sets their lefts and widths. Each top is the top plus height of
 * the view above it, plus a gap in scaled units, so resizing one view moves every view chained
 * below it. Every key must be present in vw, because each get result is used at once.
 */
package com.SoldeLio.GAORLite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_main_p {

	/**
	 * `vw' provides access to the views in the layout.  `width' and `height' are the available layout size, `scale' is the device scale.
	 */
	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> vw, int width,
			int height, float scale) {
		//scaling rate
		LayoutBuilder.setScaleRate(0.30);
		//scale all views
		LayoutBuilder.scaleAll(vw);
		
		// These sizes already hold the scale, so they are set after scaleAll, which would scale
		// them again. Every later line reads sizes that are already scaled.
		vw.get("pnlmenu").vw.setTop(0);
		// The menu panel is pinned to the top-left corner with a fixed size in scaled units.
		vw.get("pnlmenu").vw.setLeft(0);
		vw.get("pnlmenu").vw.setWidth((int)(86d*scale));
		vw.get("pnlmenu").vw.setHeight((int)(36d*scale));
		
		vw.get("pnlcast").vw.setWidth((int)(32d*scale));
		vw.get("pnlcast").vw.setHeight((int)(32d*scale));
		// Right-aligns the cast panel with a 10*scale margin, for example width 720 and scale 2
		// with a 64 px panel gives 720 - 20 - 64 = 636.
		vw.get("pnlcast").vw.setLeft((int)(width*1d - 10d*scale - vw.get("pnlcast").vw.getWidth()));
		
		vw.get("lbltop").vw.setTop(0);
		// Centres the cast panel vertically on lbltop, so lbltop's top must be set first. Both
		// halves use integer division.
		vw.get("pnlcast").vw.setTop(vw.get("lbltop").vw.getTop() + vw.get("lbltop").vw.getHeight()/2 - vw.get("pnlcast").vw.getHeight()/2);
		
		vw.get("imgradio").vw.setTop((int)(vw.get("lbltop").vw.getTop() + vw.get("lbltop").vw.getHeight() + 5d * scale));

		// Shrinks the image to 65% of its scaled size, for example 200 to 130. Its top was set
		// before, so the top stays put, and the text line below reads the shrunk height.
		vw.get("imgradio").vw.setWidth((int)(vw.get("imgradio").vw.getWidth()*0.65));
		vw.get("imgradio").vw.setHeight((int)(vw.get("imgradio").vw.getHeight()*0.65));
		
		vw.get("lblline1").vw.setTop((int)(vw.get("imgradio").vw.getTop() + vw.get("imgradio").vw.getHeight() + 35d * scale));
		
		vw.get("lblline2").vw.setTop((int)(vw.get("lblline1").vw.getTop() + vw.get("lblline1").vw.getHeight() + 5d * scale));
		
		vw.get("lblline3").vw.setTop((int)(vw.get("lblline2").vw.getTop() + vw.get("lblline2").vw.getHeight() + 5d * scale));
		
		// The four control panels share one top. No left is set for them here, so their horizontal
		// places come from the scaled layout.
		vw.get("pnlplay").vw.setTop((int)(vw.get("lblline3").vw.getTop() + vw.get("lblline3").vw.getHeight() + 5d * scale));
		vw.get("pnlpause").vw.setTop((int)(vw.get("lblline3").vw.getTop() + vw.get("lblline3").vw.getHeight() + 5d * scale));
		vw.get("pnlstop").vw.setTop((int)(vw.get("lblline3").vw.getTop() + vw.get("lblline3").vw.getHeight() + 5d * scale));
		vw.get("pnlnext").vw.setTop((int)(vw.get("lblline3").vw.getTop() + vw.get("lblline3").vw.getHeight() + 5d * scale));
		
		// The first button row sits 20*scale below the controls and is measured from pnlplay's
		// height only.
		vw.get("btngenre").vw.setTop((int)(vw.get("pnlplay").vw.getTop() + vw.get("pnlplay").vw.getHeight() + 20d * scale));
		vw.get("btnseries").vw.setTop(vw.get("btngenre").vw.getTop());
		vw.get("btnbydate").vw.setTop(vw.get("btngenre").vw.getTop());
		vw.get("btnlocal").vw.setTop(vw.get("btngenre").vw.getTop());

		vw.get("btnrandom").vw.setTop((int)(vw.get("btngenre").vw.getTop() + vw.get("btngenre").vw.getHeight() + 5d * scale));
		vw.get("btnsearch").vw.setTop(vw.get("btnrandom").vw.getTop());
		vw.get("btndl_status").vw.setTop(vw.get("btnrandom").vw.getTop());
		vw.get("btnlog").vw.setTop(vw.get("btnrandom").vw.getTop());
		
		vw.get("lstselect").vw.setTop((int)(vw.get("btnrandom").vw.getTop() + vw.get("btnrandom").vw.getHeight() + 2d * scale));
		// The list fills down to 5*scale above the bottom, for example height 1280, top 900 and
		// scale 2 give 1280 - 900 - 10 = 370.
		vw.get("lstselect").vw.setHeight((int)(height*1 - vw.get("lstselect").vw.getTop() - 5d*scale));

		vw.get("lbltop").vw.setLeft(0);
		vw.get("lbltop").vw.setWidth((int)(width*1));
		
		vw.get("imgradio").vw.setLeft((int)(width*0.5 - vw.get("imgradio").vw.getWidth()/2));

		vw.get("lblline1").vw.setLeft(0);
		vw.get("lblline1").vw.setWidth((int)(width*1));
		// With the label as wide as the layout this centring yields 0, for example 721/2 = 360.5
		// minus 721/2 = 360 gives 0.5, which is cast to 0.
		vw.get("lblline1").vw.setLeft((int)(width*0.5 - vw.get("lblline1").vw.getWidth()/2));
		
		vw.get("lblline2").vw.setLeft(0);
		vw.get("lblline2").vw.setWidth((int)(width*1));
		vw.get("lblline2").vw.setLeft((int)(width*0.5 - vw.get("lblline2").vw.getWidth()/2));
		
		vw.get("lblline3").vw.setLeft(0);
		vw.get("lblline3").vw.setWidth((int)(width*1));
		vw.get("lblline3").vw.setLeft((int)(width*0.5 - vw.get("lblline3").vw.getWidth()/2));
		
		// The grid is anchored on btnseries, whose right edge sits 4*scale left of centre. The
		// other columns chain from it with 8*scale gaps, using the widths left by the scale step.
		vw.get("btnseries").vw.setLeft((int)(width*0.5 - 4d*scale - vw.get("btnseries").vw.getWidth()));
		vw.get("btngenre").vw.setLeft((int)(vw.get("btnseries").vw.getLeft() - 8d*scale - vw.get("btngenre").vw.getWidth()));
		vw.get("btnbydate").vw.setLeft((int)(vw.get("btnseries").vw.getLeft() + vw.get("btnseries").vw.getWidth() + 8d*scale));
		vw.get("btnlocal").vw.setLeft((int)(vw.get("btnbydate").vw.getLeft() + vw.get("btnbydate").vw.getWidth() + 8d*scale));
		
		// The second row copies the first row's lefts, so the columns line up.
		vw.get("btnrandom").vw.setLeft(vw.get("btngenre").vw.getLeft());
		vw.get("btnsearch").vw.setLeft(vw.get("btnseries").vw.getLeft());
		vw.get("btndl_status").vw.setLeft(vw.get("btnbydate").vw.getLeft());
		vw.get("btnlog").vw.setLeft(vw.get("btnlocal").vw.getLeft());
		
		vw.get("lstselect").vw.setWidth((int)(width*0.8));
		// The list is 80% wide and centred, for example width 720 gives 576 wide at left 72.
		vw.get("lstselect").vw.setLeft((int)(width*0.5 - vw.get("lstselect").vw.getWidth()/2));
	}
}
