package com.SoldeLio.GAORLite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_selbydate {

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
		vw.get("lstselect").vw.setTop((int)(vw.get("lbltitle").vw.getTop() + vw.get("lbltitle").vw.getHeight() + 2d * scale));

		// The list fills from its top to the bottom edge, so this must follow the setTop above.
		vw.get("lstselect").vw.setHeight((int)(height*1 - vw.get("lstselect").vw.getTop()));
		
		vw.get("lbltitle").vw.setWidth((int)(width * 1d));
		vw.get("lbltitle").vw.setLeft((int)((width * 0.5d) - vw.get("lbltitle").vw.getWidth() / 2));
		
		// 95% width, centred: width 720 gives 684 wide at left 18.
		vw.get("lstselect").vw.setWidth((int)(width * 0.95d));
		vw.get("lstselect").vw.setLeft((int)((width * 0.5d) - vw.get("lstselect").vw.getWidth() / 2));
	}
}
