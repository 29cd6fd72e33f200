// Stand-in for B4A's AnimationWrapper: a translate animation run by a ViewPropertyAnimator on the
// view's translation; raises eventName_AnimationEnd.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class AnimationWrapper {
	private BA ba;
	private String eventName;
	private float fromDX, toDX, fromDY, toDY;
	private long duration;

	public void InitializeTranslate(BA ba, String eventName, float fromDX, float toDX, float fromDY, float toDY) {
		this.ba = ba;
		this.eventName = eventName;
		this.fromDX = fromDX;
		this.toDX = toDX;
		this.fromDY = fromDY;
		this.toDY = toDY;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	/** The view is drawn moved by the translation while it runs and returns to its place at the end. */
	public void Start(final View view) {
		view.setTranslationX(fromDX);
		view.setTranslationY(fromDY);
		view.animate().translationX(toDX).translationY(toDY).setDuration(duration).withEndAction(new Runnable() {
			public void run() {
				view.setTranslationX(0);
				view.setTranslationY(0);
				if (eventName.length() > 0)
					ba.raiseEvent(AnimationWrapper.this, eventName + "_animationend");
			}
		}).start();
	}
}
