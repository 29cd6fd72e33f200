// Stand-in for B4A's ScrollViewWrapper: a vertical ScrollView holding one BALayout panel; raises
// eventName_ScrollChanged(position).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public void Initialize2(final BA ba, int innerHeight, final String eventName) {
		setObject(new ScrollView(ba.context));
		getObject().addView(new BALayout(ba.context),
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, innerHeight));
		innerInitialize(ba, eventName, true);
		if (ba.subExists(eventName + "_scrollchanged"))
			getObject().setOnScrollChangeListener(new View.OnScrollChangeListener() {
				public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
					ba.raiseEvent(v, eventName + "_scrollchanged", y);
				}
			});
	}

	/** A new wrapper around the inner panel on each call. */
	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}

	public void setScrollPosition(int position) {
		getObject().scrollTo(0, position);
	}
}
