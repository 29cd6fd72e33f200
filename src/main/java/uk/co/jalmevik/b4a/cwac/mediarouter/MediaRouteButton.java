package uk.co.jalmevik.b4a.cwac.mediarouter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import uk.co.jalmevik.b4a.support.v7.media.MediaRouteSelector;

/**
 * Displays a button to support media route selection and control by the user. 
 */
@BA.ShortName("MediaRouteButton")
@BA.ActivityObject

public class MediaRouteButton extends ViewWrapper<com.commonsware.cwac.mediarouter.MediaRouteButton> {


	
	/**
	 * Returns the selector describing the types of routes that the media
	 * route button should list.
	 */	
	public MediaRouteSelector GetRouteSelector() {
		
		// Wraps the button's current selector in a new wrapper on every call.
		return new MediaRouteSelector(getObject().getRouteSelector());
	}
	
	
	/**
	 * Sets the required features that routes must have to be included in the
	 * media route chooser dialog.
	 */	
	public void SetRouteSelector(android.support.v7.media.MediaRouteSelector selector) {
		
		getObject().setRouteSelector(selector);
	}
	
	
	/**
	 * Shows the media route chooser dialog.
	 *
	 * @return true if successfully showed dialog.
	 */
	public boolean ShowDialog() {
		
		return getObject().showDialog();
	}
	
	

	public void Initialize(BA pBA) {
		
        super.Initialize(pBA, "");
	}
	
	
	@Override
	@BA.Hide
	public void innerInitialize(BA pBa, String pEventName, boolean pKeepOldObject) {
		
		// Creates the cwac button only when no existing object is kept. The flag is then set to
		// true so the superclass initialization keeps this button instead of replacing it.
		if (!pKeepOldObject) {
			
			setObject(new com.commonsware.cwac.mediarouter.MediaRouteButton(pBa.context));
			pKeepOldObject = true;
            
        }

		super.innerInitialize(pBa, pEventName, pKeepOldObject);
	}	

	

}
