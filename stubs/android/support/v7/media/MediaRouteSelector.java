// Stand-in for the support library's MediaRouteSelector: an immutable list of the control categories a route must offer.
package android.support.v7.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaRouteSelector {
	private final List<String> mControlCategories;

	private MediaRouteSelector(List<String> controlCategories) {
		mControlCategories = Collections.unmodifiableList(controlCategories);
	}

	public List<String> getControlCategories() {
		return mControlCategories;
	}

	public boolean hasControlCategory(String category) {
		return mControlCategories.contains(category);
	}

	public boolean contains(MediaRouteSelector selector) {
		return selector != null && mControlCategories.containsAll(selector.mControlCategories);
	}

	public boolean isEmpty() {
		return mControlCategories.isEmpty();
	}

	/** A selector is invalid when one of its categories is null. */
	public boolean isValid() {
		return !mControlCategories.contains(null);
	}

	public static final class Builder {
		private final ArrayList<String> mControlCategories = new ArrayList<String>();

		public Builder() {
		}

		public Builder(MediaRouteSelector selector) {
			mControlCategories.addAll(selector.mControlCategories);
		}

		/**
		 * A null category is added without a check, whereas the support library throws
		 * IllegalArgumentException; only because of this can isValid ever see a null.
		 */
		public Builder addControlCategory(String category) {
			if (!mControlCategories.contains(category))
				mControlCategories.add(category);
			return this;
		}

		public Builder addSelector(MediaRouteSelector selector) {
			for (String category : selector.mControlCategories)
				addControlCategory(category);
			return this;
		}

		public MediaRouteSelector build() {
			return new MediaRouteSelector(new ArrayList<String>(mControlCategories));
		}
	}
}
