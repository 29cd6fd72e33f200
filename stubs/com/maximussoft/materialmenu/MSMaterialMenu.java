// Stand-in for the MSMaterialMenu library: a menu icon drawn as three lines (BURGER) or a back arrow (ARROW).
package com.maximussoft.materialmenu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class MSMaterialMenu {
	private MenuDrawable drawable;

	public void Initialize(BA ba, String eventName) {
		drawable = new MenuDrawable();
	}

	public boolean IsInitialized() {
		return drawable != null;
	}

	/** scale sizes the icon; stroke is the line width in dip. */
	public void setScaleAndStroke(BA ba, float scale, int stroke) {
		drawable.scale = scale;
		drawable.paint.setStrokeWidth(stroke * BALayout.getDeviceScale());
		drawable.invalidateSelf();
	}

	public void setColor(int color) {
		drawable.paint.setColor(color);
		drawable.invalidateSelf();
	}

	public Drawable getDrawable() {
		return drawable;
	}

	/** "BURGER" or "ARROW". */
	public void animateState(String state) {
		// The icon switches at once, with no animation as in the library, and any state other than
		// "ARROW" draws the three lines.
		drawable.arrow = state.equals("ARROW");
		drawable.invalidateSelf();
	}

	private static class MenuDrawable extends Drawable {
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		float scale = 1;
		boolean arrow;

		@Override
		public void draw(Canvas canvas) {
			float cx = getBounds().exactCenterX(), cy = getBounds().exactCenterY();
			// half the icon's width: 10 dip
			float d = 10 * scale * BALayout.getDeviceScale();
			if (arrow) {
				canvas.drawLine(cx - d, cy, cx + d, cy, paint);
				canvas.drawLine(cx - d, cy, cx, cy - d, paint);
				canvas.drawLine(cx - d, cy, cx, cy + d, paint);
			} else {
				for (int i = -1; i <= 1; i++)
					canvas.drawLine(cx - d, cy + i * d * 0.6f, cx + d, cy + i * d * 0.6f, paint);
			}
		}

		@Override
		public void setAlpha(int alpha) {
			paint.setAlpha(alpha);
		}

		@Override
		public void setColorFilter(ColorFilter filter) {
			paint.setColorFilter(filter);
		}

		@Override
		public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}
	}
}
