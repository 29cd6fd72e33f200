// Stand-in for B4A's Accessibility library: sets the accessibility properties of views.
package anywheresoftware.b4a.objects;

import android.view.View;

public class Accessibility {
	public static class Accessibility2 {
		public void SetContentDescription(View view, CharSequence description) {
			view.setContentDescription(description);
		}
	}
}
