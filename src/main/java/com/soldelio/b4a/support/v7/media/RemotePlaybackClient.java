/*
 * Presents remote playback to B4A code under the name RemotePlaybackClient2, wrapping the
 * event-raising subclass. Initialize must run first, because every other method goes through
 * getObject(). Each request method asks the subclass for a new callback built from this wrapper
 * and the caller's tag, so results return as events carrying that tag. Two Bundles are reused
 * across calls and cleared at the start of each one. Play also reads the metadata strings stored
 * earlier by the helper setters.
 */
package com.soldelio.b4a.support.v7.media;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.media.MediaControlIntent;
import android.support.v7.media.MediaRouter;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.Version(1.00f)
@BA.Author("Example Developer")
@BA.ShortName("RemotePlaybackClient2")
public class RemotePlaybackClient extends AbsObjectWrapper<com.soldelio.android.support.v7.media.RemotePlaybackClient> {
	/**
	 * Shared by GetStatus, Seek and EndSession, which each clear it before adding their keys.
	 */
	Bundle EXTRAS = new Bundle();
	/**
	 * Filled only by Play, from the strings held in the fields below.
	 */
	Bundle METADATA = new Bundle();
	/**
	 * Set through the helper setters and read by Play; each stays null until its setter is called.
	 */
	private String SHOW_TITLE;
	private String SERIES_TITLE;
	private String AIRDATE;
	private String ARTWORK_URL;
	private String APP_ID;

	public void Initialize(BA ba, String EventName, MediaRouter.RouteInfo route) {
		setObject(new com.soldelio.android.support.v7.media.RemotePlaybackClient(ba, EventName, route));
	}

	public void Enqueue(String uri, String mime, long position, Object tag) { 
		// The string is parsed with Uri.parse, and no metadata or extras are sent. The result
		// arrives as an ItemActionResult or ItemActionError event.
		getObject().enqueue(Uri.parse(uri),mime,null,position,null,getObject().createItemActionCallback(this, tag));
	}

	public String GetSessionId() {
		return getObject().getSessionId();
	}

	public void GetSessionStatus(Object tag) {
		getObject().getSessionStatus(null, getObject().createSessionActionCallback(this, tag));
	}

	public void GetStatus(String action, String sessionId, String itemId, Object tag) {
		// Clearing first keeps ids from an earlier call out of this request.
		EXTRAS.clear();
		EXTRAS.putString(MediaControlIntent.EXTRA_SESSION_ID, sessionId);       
		EXTRAS.putString(MediaControlIntent.EXTRA_ITEM_ID, itemId); 

		// An item action callback is used here, so the status reply arrives through the ItemAction
		// events rather than the Status events.
		getObject().getStatus(action, EXTRAS, getObject().createItemActionCallback(this, tag));
	}

	public boolean HasSession() {
		return getObject().hasSession();
	}

	public boolean IsQueuingSupported() {
		return getObject().isQueuingSupported();
	}

	public boolean IsRemotePlaybackSupported() {
		return getObject().isRemotePlaybackSupported();
	}

	public boolean IsSessionManagementSupported() {
		return getObject().isSessionManagementSupported();
	}

	public void Pause(Object tag) {
		getObject().pause(null, getObject().createSessionActionCallback(this, tag));
	}

	public void Release() {
		getObject().release();
	}

	public void Remove(String itemId, Object tag) {
		getObject().remove(itemId, null, getObject().createItemActionCallback(this, tag));
	}

	public void Resume(Object tag) {
		getObject().resume(null, getObject().createSessionActionCallback(this, tag));
	}

	public void Seek(String action, String sessionID, String itemID, long millis, Object tag) {
		EXTRAS.clear();
		EXTRAS.putString(MediaControlIntent.EXTRA_SESSION_ID, sessionID);
		EXTRAS.putString(MediaControlIntent.EXTRA_ITEM_ID, itemID);

		// The seek target in milliseconds goes as its own argument. The session and item ids
		// travel in EXTRAS.
		getObject().seek(action, millis, EXTRAS, getObject().createItemActionCallback(this, tag));
	}

	public void EndSession(String sessionId, Object tag) {
		EXTRAS.clear();
		EXTRAS.putString(MediaControlIntent.EXTRA_SESSION_ID, sessionId);

		// Only the session id is sent, and the outcome arrives as a SessionAction event.
		getObject().endSession(EXTRAS, getObject().createSessionActionCallback(this, tag));
	}

	public void SetSessionId(String sessionId) {
		getObject().setSessionId(sessionId);
	}

	public void SetStatusCallback(Object tag) {
		// The tag given here is attached to every item-status and session-status event later
		// raised through this registered callback.
		getObject().setStatusCallback(getObject().createStatusCallback(this, tag));
	}

	public void StartSession(Object tag) {
		getObject().startSession(null, getObject().createSessionActionCallback(this, tag));
	}

	public void Stop(Object tag) {
		getObject().stop(null, getObject().createSessionActionCallback(this, tag));
	}

	public void Play(String uri, String mime, long position, Object tag) {

		METADATA.clear();
		// Maps stored fields to metadata keys: SHOW_TITLE to TITLE, SERIES_TITLE to ARTIST,
		// AIRDATE to ALBUM_TITLE and ARTWORK_URL to ARTWORK_URI.
		METADATA.putString("android.media.metadata.TITLE",    SHOW_TITLE);
		METADATA.putString("android.media.metadata.ARTIST",   SERIES_TITLE);
		METADATA.putString("android.media.metadata.ALBUM_TITLE",   AIRDATE);
		METADATA.putString("android.media.metadata.ARTWORK_URI", ARTWORK_URL);

		getObject().play(Uri.parse(uri), mime, METADATA, position, null, getObject().createItemActionCallback(this, tag));
	}

// Helpers
	public void setTitle(String value) {
		// The setters only store values; they take effect on the next Play call.
		SHOW_TITLE = value;
	}
	public void setSeries(String value) {
		SERIES_TITLE = value;
	}
	public void setAirdate(String value) {
		AIRDATE = value;
	}
	public void setArtwork_URL(String value) {
		ARTWORK_URL = value;
	}

}
