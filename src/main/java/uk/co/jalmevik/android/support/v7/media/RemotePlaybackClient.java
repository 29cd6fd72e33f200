/*
 * Subclasses the support library RemotePlaybackClient so that its item, session and status
 * callbacks can be turned into B4A events. The constructor builds seven lowercase event names from
 * one prefix and records, for each, whether mBA has a matching sub. These flags and names are
 * shared by every callback the three factory methods create. Each callback checks its flag: if it
 * is set, the event is raised through mBA with the given wrapper as sender, wrapped status objects
 * and the caller's tag; otherwise the superclass callback runs.
 */
package uk.co.jalmevik.android.support.v7.media;

import android.os.Bundle;
import android.support.v7.media.MediaItemStatus;
import android.support.v7.media.MediaRouter;
import android.support.v7.media.MediaSessionStatus;

import anywheresoftware.b4a.BA;

@BA.Hide
public class RemotePlaybackClient extends android.support.v7.media.RemotePlaybackClient{

	
	/**
	 * Supplies the context for the superclass, and is the target of every subExists check and
	 * raised event.
	 */
	private BA mBA;
	/**
	 * One flag per event, each set once in the constructor from subExists. A false flag makes the
	 * matching callback defer to the superclass instead of raising an event.
	 */
	private boolean mRaiseItemActionError;
	private boolean mRaiseItemActionResult;
	private boolean mRaiseSessionActionError;
	private boolean mRaiseSessionActionResult;
	private boolean mRaiseStatusItemStatusChanged;
	private boolean mRaiseStatusSessionChanged;
	private boolean mRaiseStatusSessionStatusChanged;
	/**
	 * Full event names, built as prefix plus suffix and lowercased with BA.cul, then passed to
	 * both subExists and raiseEventFromUI.
	 */
	private String mItemActionErrorEventName;
	private String mItemActionResultEventName;
	private String mSessionActionErrorEventName;
	private String mSessionActionResultEventName;
	private String mStatusItemStatusChangedEventName;
	private String mStatusSessionChangedEventName;
	private String mStatusSessionStatusChangedEventName;



	/**
	 * Each name is lowercased before subExists, so the lookup and the later raise use the same
	 * string; for example, pEventName "Player" gives "player_itemactionerror". pRouteInfo is
	 * handed to the superclass together with the context.
	 */
	public RemotePlaybackClient(BA pBA, String pEventName, MediaRouter.RouteInfo pRouteInfo) {
		super(pBA.context, pRouteInfo);

		mBA = pBA;

		mItemActionErrorEventName = (pEventName + "_ItemActionError").toLowerCase(BA.cul);
		mRaiseItemActionError = mBA.subExists(mItemActionErrorEventName);
		mItemActionResultEventName = (pEventName + "_ItemActionResult").toLowerCase(BA.cul);
		mRaiseItemActionResult = mBA.subExists(mItemActionResultEventName);
		mSessionActionErrorEventName = (pEventName + "_SessionActionError").toLowerCase(BA.cul);
		mRaiseSessionActionError = mBA.subExists(mSessionActionErrorEventName);
		mSessionActionResultEventName = (pEventName + "_SessionActionResult").toLowerCase(BA.cul);
		mRaiseSessionActionResult = mBA.subExists(mSessionActionResultEventName);
		mStatusItemStatusChangedEventName = (pEventName + "_StatusItemStatusChanged").toLowerCase(BA.cul);
		mRaiseStatusItemStatusChanged = mBA.subExists(mStatusItemStatusChangedEventName);
		mStatusSessionChangedEventName = (pEventName + "_StatusSessionChanged").toLowerCase(BA.cul);
		mRaiseStatusSessionChanged = mBA.subExists(mStatusSessionChangedEventName);
		mStatusSessionStatusChangedEventName = (pEventName + "_StatusSessionStatusChanged").toLowerCase(BA.cul);
		mRaiseStatusSessionStatusChanged = mBA.subExists(mStatusSessionStatusChangedEventName);

	}


	/**
	 * Returns a new ItemActionCallback that captures the given wrapper and tag, so every event it
	 * raises carries that wrapper as sender and pTag as the last argument.
	 */
	public android.support.v7.media.RemotePlaybackClient.ItemActionCallback createItemActionCallback(final uk.co.jalmevik.b4a.support.v7.media.RemotePlaybackClient pRemotePlaybackClient, final Object pTag) {

		return new android.support.v7.media.RemotePlaybackClient.ItemActionCallback() {

			@Override
			public void onError(String pError, int pCode, Bundle pData) {
				// Error events get the message, the code and the tag; pData is not forwarded.
				if(mRaiseItemActionError) {
					mBA.raiseEventFromUI(pRemotePlaybackClient, mItemActionErrorEventName, pError, pCode, pTag);
				}
				else {
					super.onError(pError, pCode, pData);
				}
			}

			@Override
			public void onResult(Bundle pData, String pSessionId, MediaSessionStatus pMediaSessionStatus, String pItemId, MediaItemStatus pMediaItemStatus) {
				if(mRaiseItemActionResult) {
					// On each call the support status objects are wrapped in new B4A wrapper
					// objects, then raised in the order session id, session status, item id, item
					// status, tag; pData is dropped.
					mBA.raiseEventFromUI(pRemotePlaybackClient, mItemActionResultEventName, pSessionId, new uk.co.jalmevik.b4a.support.v7.media.MediaSessionStatus(pMediaSessionStatus), pItemId, new com.soldelio.b4a.support.v7.media.MediaItemStatus(pMediaItemStatus), pTag);
				}
				else {
					super.onResult(pData, pSessionId, pMediaSessionStatus, pItemId, pMediaItemStatus);
				}
			}

		};

	}


	/**
	 * Follows the same flag-or-superclass pattern as createItemActionCallback, for actions that
	 * report only session state.
	 */
	public android.support.v7.media.RemotePlaybackClient.SessionActionCallback createSessionActionCallback(final uk.co.jalmevik.b4a.support.v7.media.RemotePlaybackClient pRemotePlaybackClient, final Object pTag) {

		return new android.support.v7.media.RemotePlaybackClient.SessionActionCallback() {

			@Override
			public void onError(String pError, int pCode, Bundle pData) {
				if(mRaiseSessionActionError) {
					mBA.raiseEventFromUI(pRemotePlaybackClient, mSessionActionErrorEventName, pError, pCode, pTag);
				}
				else {
					super.onError(pError, pCode, pData);
				}
			}

			@Override
			public void onResult(Bundle pData, String pSessionId, MediaSessionStatus pMediaSessionStatus) {
				if(mRaiseSessionActionResult) {
					mBA.raiseEventFromUI(pRemotePlaybackClient, mSessionActionResultEventName, pSessionId, new uk.co.jalmevik.b4a.support.v7.media.MediaSessionStatus(pMediaSessionStatus), pTag);
				}
				else {
					super.onResult(pData, pSessionId, pMediaSessionStatus);
				}
			}

		};

	}


	/**
	 * Builds a StatusCallback whose three methods each follow the flag-or-superclass pattern with
	 * their own event name and captured wrapper.
	 */
	public android.support.v7.media.RemotePlaybackClient.StatusCallback createStatusCallback(final uk.co.jalmevik.b4a.support.v7.media.RemotePlaybackClient pRemotePlaybackClient, final Object pTag) {

		return new android.support.v7.media.RemotePlaybackClient.StatusCallback() {

			@Override
			public void onItemStatusChanged(Bundle pData, String pSessionId, MediaSessionStatus pMediaSessionStatus, String pItemId, MediaItemStatus pMediaItemStatus) {
				if(mRaiseStatusItemStatusChanged) {
					mBA.raiseEventFromUI(pRemotePlaybackClient, mStatusItemStatusChangedEventName, pSessionId, new uk.co.jalmevik.b4a.support.v7.media.MediaSessionStatus(pMediaSessionStatus), pItemId, new com.soldelio.b4a.support.v7.media.MediaItemStatus(pMediaItemStatus), pTag);
				}
				else {
					super.onItemStatusChanged(pData, pSessionId, pMediaSessionStatus, pItemId, pMediaItemStatus);
				}
			}

			@Override
			public void onSessionChanged(String pSessionId) {
				if(mRaiseStatusSessionChanged) {
					// Only the session id is raised here; unlike the other events, pTag is not
					// passed.
					mBA.raiseEventFromUI(pRemotePlaybackClient, mStatusSessionChangedEventName, pSessionId);
				}
				else {
					super.onSessionChanged(pSessionId);
				}
			}

			@Override
			public void onSessionStatusChanged(Bundle pData, String pSessionId, MediaSessionStatus pMediaSessionStatus) {
				if(mRaiseStatusSessionStatusChanged) {
					mBA.raiseEventFromUI(pRemotePlaybackClient, mStatusSessionStatusChangedEventName, pSessionId, new uk.co.jalmevik.b4a.support.v7.media.MediaSessionStatus(pMediaSessionStatus), pTag);
				}
				else {
					super.onSessionStatusChanged(pData, pSessionId, pMediaSessionStatus);
				}
			}

		};

	}


}
