package uk.co.jalmevik.b4a.support.v7.media;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.List;

/**
 * Every method reads the wrapped selector. An instance made with the no-argument constructor must
 * have its object set before any call.
 */
@BA.ShortName("MediaRouteSelector")
public class MediaRouteSelector extends AbsObjectWrapper<android.support.v7.media.MediaRouteSelector> {

	public MediaRouteSelector() {
		super();
	}

	/**
	 * Used by MediaRouteSelectorBuilder.Build to hand B4A code the finished selector.
	 */
	public MediaRouteSelector(android.support.v7.media.MediaRouteSelector pMediaRouteSelector) {
		super();
		setObject(pMediaRouteSelector);
	}

	/**
	 * Returns <code>true</code> if this selector subsumes the capabilities requested by another selector.
	 * <p>
	 * For example, a selector with categories {"A", "B"} contains another selector with categories {"A"} but does not contain a selector with categories {"A", "C"}.
	 * </p>
	 */
	public boolean Contains(android.support.v7.media.MediaRouteSelector selector) {
		return getObject().contains(selector);
	}// Contains

	/** Gets the set of control categories in the selector. */
	public String[] GetControlCategories() {
		List<String> controlCategories = getObject().getControlCategories();
		// Copies the categories into a new array of matching size, so changing the array leaves
		// the selector untouched. A selector with no categories gives a zero-length array.
		return controlCategories.toArray(new String[controlCategories.size()]);
	}// GetControlCategories

	/**
	 * Returns <code>true</code> if the selector contains a certain control category.
	 * 
	 * @see #GetControlCategories
	 */
	public boolean HasControlCategory(String ControlCategory) {
		return getObject().hasControlCategory(ControlCategory);
	}// HasControlCategory

	/**
	 * Returns <code>true</code> if the selector is empty and matches nothing.
	 * <p>
	 * A route selector will not match any routes if its list of control filters is empty. This selector essentially describes a route that cannot do anything.
	 * </p>
	 * 
	 * @see #IsValid
	 */
	public boolean IsEmpty() {
		return getObject().isEmpty();
	}// IsEmpty

	/**
	 * Returns <code>true</code> if the selector contains at least one valid route feature.
	 * <p>
	 * Use this method to determine whether a selector has at least one feature that is understood by the {@link MediaRouter} API.
	 * </p><p>
	 * It is possible for a selector to be non-empty but not to contain any valid route features. For example, consider a selector containing only certain newly defined control categories. When this selector is described as a {@link Bundle} and given to an {@link MediaRouter} on a device with an older SDK, then it would appear to be non-empty but it would not match any routes since none of the features are understood.
	 * </p>
	 * 
	 * @see #IsEmpty
	 */
	public boolean IsValid() {
		return getObject().isValid();
	}// IsValid

}// MediaRouteSelector
