package uk.co.jalmevik.b4a.support.v7.media;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Initialize or Initialize2 must be called before any add method. The add methods return this
 * wrapper so calls can be chained before Build.
 */
@BA.ShortName("MediaRouteSelectorBuilder")
public class MediaRouteSelectorBuilder extends AbsObjectWrapper<android.support.v7.media.MediaRouteSelector.Builder> {

	/**
	 * Adds a media control category. Returns self.
	 * <p>
	 * Has no effect if the category is already present.
	 * </p>
	 */
	public MediaRouteSelectorBuilder AddControlCategory(String ControlCategory) {
		getObject().addControlCategory(ControlCategory);
		return this;
	}// AddControlCategory

	/**
	 * Adds all of the capabilities requested by another selector. Returns self.
	 */
	public MediaRouteSelectorBuilder AddMediaRouteSelector(android.support.v7.media.MediaRouteSelector selector) {
		getObject().addSelector(selector);
		return this;
	}// AddMediaRouteSelector

	/** Builds the media route selector. */
	public MediaRouteSelector Build() {
		// Wraps the result in a new MediaRouteSelector, so B4A code gets the wrapper type rather
		// than the raw selector.
		return new MediaRouteSelector(getObject().build());
	}// Build

	/** Creates an empty media route selector builder with no route features. */
	public void Initialize() {
		setObject(new android.support.v7.media.MediaRouteSelector.Builder());
	}// Initialize

	/** Creates a media route selector builder whose initial value is copied from an existing selector. */
	public void Initialize2(android.support.v7.media.MediaRouteSelector selector) {
		// Starts from the given selector's categories. Later AddControlCategory calls only add to
		// them and never remove any.
		setObject(new android.support.v7.media.MediaRouteSelector.Builder(selector));
	}// Initialize2

}// MediaRouteSelectorBuilder
