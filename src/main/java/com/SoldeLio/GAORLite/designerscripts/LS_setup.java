package com.SoldeLio.GAORLite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_setup {

	/**
	 * `vw' provides access to the views in the layout.  `width' and `height' are the available layout size, `scale' is the device scale.
	 */
	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> vw, int width,
			int height, float scale) {
		//scaling rate
		LayoutBuilder.setScaleRate(0.30);
		//scale all views
		LayoutBuilder.scaleAll(vw);
		
		vw.get("txtmessage").vw.setWidth((int)(width*0.90d));
		vw.get("txtmessage").vw.setLeft((int)(width*0.05d));
		vw.get("txtmessage").vw.setTop((int)(10d*scale));
		// Leaves room for btnok plus 10*scale above, between and below. Height 1280, scale 2 and a
		// 100-high button give 1120, and the button top at 1160.
		vw.get("txtmessage").vw.setHeight((int)(height*1d - (vw.get("btnok").vw.getHeight() + 30d*scale)));
		
		vw.get("btnok").vw.setLeft((int)(width*0.5d - vw.get("btnok").vw.getWidth()/2));
		vw.get("btnok").vw.setTop((int)(vw.get("txtmessage").vw.getTop() + vw.get("txtmessage").vw.getHeight() + 10d * scale));
	}
}
