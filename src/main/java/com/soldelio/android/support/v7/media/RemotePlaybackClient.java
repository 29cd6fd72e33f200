/*
 * Subclasses the support-library remote playback client so that its asynchronous callbacks become
 * B4A events. The constructor builds one lowercased event name for each callback kind from the
 * caller's prefix and checks once whether a matching handler sub exists. The three factory methods
 * each return a new callback object. Each override either raises the named event on the UI thread,
 * with the B4A wrapper as sender, or falls back to the base callback behaviour when no handler was
 * found.
 */
package com.soldelio.android.support.v7.media;

import android.os.Bundle;
import android.support.v7.media.MediaItemStatus;
import android.support.v7.media.MediaRouter;
import android.support.v7.media.MediaSessionStatus;

import anywheresoftware.b4a.BA;

@BA.Hide
public class RemotePlaybackClient extends android.support.v7.media.RemotePlaybackClient {
	/**
	 * Used both for the handler lookups in the constructor and for raising every event from the
	 * callbacks.
	 */
	private BA mBA;
	/**
	 * Each flag and name pair below is set once in the constructor. The flag records whether the
	 * handler sub existed at that moment, and the name is the exact key later passed to
	 * raiseEventFromUI.
	 */
	private boolean mRaiseItemActionError;
	private String mItemActionErrorEventName;
	private boolean mRaiseItemActionResult;
	private String mItemActionResultEventName;
	private boolean mRaiseSessionActionError;
	private String mSessionActionErrorEventName;
	private boolean mRaiseSessionActionResult;
	private String mSessionActionResultEventName;
	private boolean mRaiseStatusItemStatusChanged;
	private String mStatusItemStatusChangedEventName;
	private boolean mRaiseStatusSessionChanged;
	private String mStatusSessionChangedEventName;
	private boolean mRaiseStatusSessionStatusChanged;
	private String mStatusSessionStatusChangedEventName;

	/**
	 * The route is handed to the base client with the B4A context, and events are resolved against
	 * the same BA instance.
	 */
	public RemotePlaybackClient(BA ba, String EventName, MediaRouter.RouteInfo route) {
		super(ba.context, route);

		mBA = ba;

		// For example, a prefix of "Cast" yields "cast_itemactionerror". Because the same
		// lowercased string is used for both subExists and raiseEventFromUI, the lookup and the
		// raised event always agree.
		mItemActionErrorEventName = (EventName + "_ItemActionError").toLowerCase(BA.cul);
		mRaiseItemActionError = mBA.subExists(mItemActionErrorEventName);

		mItemActionResultEventName = (EventName + "_ItemActionResult").toLowerCase(BA.cul);
		mRaiseItemActionResult = mBA.subExists(mItemActionResultEventName);

		mSessionActionErrorEventName = (EventName + "_SessionActionError").toLowerCase(BA.cul);
		mRaiseSessionActionError = mBA.subExists(mSessionActionErrorEventName);

		mSessionActionResultEventName = (EventName + "_SessionActionResult").toLowerCase(BA.cul);
		mRaiseSessionActionResult = mBA.subExists(mSessionActionResultEventName);

		mStatusItemStatusChangedEventName = (EventName + "_StatusItemStatusChanged").toLowerCase(BA.cul);
		mRaiseStatusItemStatusChanged = mBA.subExists(mStatusItemStatusChangedEventName);

		mStatusSessionChangedEventName = (EventName + "_StatusSessionChanged").toLowerCase(BA.cul);
		mRaiseStatusSessionChanged = mBA.subExists(mStatusSessionChangedEventName);

		mStatusSessionStatusChangedEventName = (EventName + "_StatusSessionStatusChanged").toLowerCase(BA.cul);
		mRaiseStatusSessionStatusChanged = mBA.subExists(mStatusSessionStatusChangedEventName);
	}

	/**
	 * Each call returns a fresh callback that captures the wrapper and the caller's tag. This way
	 * each request's own tag comes back in its event.
	 */
	public android.support.v7.media.RemotePlaybackClient.ItemActionCallback createItemActionCallback(final com.soldelio.b4a.support.v7.media.RemotePlaybackClient remotePlaybackClient, final Object tag) {
		return new android.support.v7.media.RemotePlaybackClient.ItemActionCallback() {
			@Override
			public void onError(String error, int code, Bundle data) {
				if (mRaiseItemActionError) {
					// The event receives the error text, the code and the tag. The data Bundle is
					// not forwarded.
					mBA.raiseEventFromUI(remotePlaybackClient, mItemActionErrorEventName, error, code, tag);
				} else {
					// Without a handler, the event is not raised and the base callback handles the
					// error.
					super.onError(error, code, data);
				}
			}

			@Override
			public void onResult(Bundle data, String sessionId, MediaSessionStatus sessionStatus, String itemId, MediaItemStatus itemStatus) {
				if (mRaiseItemActionResult) {
					// Both status objects are wrapped in their B4A types. Arguments arrive in the
					// order session id, session status, item id, item status, tag.
					mBA.raiseEventFromUI(remotePlaybackClient, mItemActionResultEventName, sessionId, new com.soldelio.b4a.support.v7.media.MediaSessionStatus(sessionStatus), itemId, new com.soldelio.b4a.support.v7.media.MediaItemStatus(itemStatus), tag);
				} else {
					super.onResult(data, sessionId, sessionStatus, itemId, itemStatus);
				}
			}
		};
	}

	/**
	 * Same pattern as the item callback, but for actions that report only session-level results.
	 */
	public android.support.v7.media.RemotePlaybackClient.SessionActionCallback createSessionActionCallback(final com.soldelio.b4a.support.v7.media.RemotePlaybackClient remotePlaybackClient, final Object tag) {
		return new android.support.v7.media.RemotePlaybackClient.SessionActionCallback() {
			@Override
			public void onError(String error, int code, Bundle data) {
				if (mRaiseSessionActionError) {
					mBA.raiseEventFromUI(remotePlaybackClient, mSessionActionErrorEventName, error, code, tag);
				} else {
					super.onError(error, code, data);					
				}
			}

			@Override
			public void onResult(Bundle data, String sessionId, MediaSessionStatus sessionStatus) {
				if (mRaiseSessionActionResult) {
					// Only the session id, the wrapped session status and the tag reach the
					// handler. The Bundle is dropped.
					mBA.raiseEventFromUI(remotePlaybackClient, mSessionActionResultEventName, sessionId, new com.soldelio.b4a.support.v7.media.MediaSessionStatus(sessionStatus), tag);
				} else {
					super.onResult(data, sessionId, sessionStatus);
				}
			}
		};
	}

	/**
	 * The returned callback is meant for registration as the client's persistent status listener,
	 * unlike the per-request action callbacks.
	 */
	public android.support.v7.media.RemotePlaybackClient.StatusCallback createStatusCallback(final com.soldelio.b4a.support.v7.media.RemotePlaybackClient remotePlaybackClient, final Object tag) {
		return new android.support.v7.media.RemotePlaybackClient.StatusCallback() {
			@Override
			public void onItemStatusChanged(Bundle data, String sessionId, MediaSessionStatus sessionStatus, String itemId, MediaItemStatus itemStatus) {
				if (mRaiseStatusItemStatusChanged) {
					mBA.raiseEventFromUI(remotePlaybackClient, mStatusItemStatusChangedEventName, sessionId, new com.soldelio.b4a.support.v7.media.MediaSessionStatus(sessionStatus), itemId, new com.soldelio.b4a.support.v7.media.MediaItemStatus(itemStatus), tag);
				} else {
					super.onItemStatusChanged(data, sessionId, sessionStatus, itemId, itemStatus);
				}
			}

			@Override
			public void onSessionChanged(String sessionId) {
				if (mRaiseStatusSessionChanged) {
					// This event passes only the session id. Unlike the other events, it carries
					// no tag.
					mBA.raiseEventFromUI(remotePlaybackClient, mStatusSessionChangedEventName, sessionId);
				} else {
					super.onSessionChanged(sessionId);
				}
			}

			@Override
			public void onSessionStatusChanged(Bundle data, String sessionId, MediaSessionStatus sessionStatus) {
				if (mRaiseStatusSessionStatusChanged) {
					// Mirrors onSessionStatusChanged's arguments, minus the Bundle, plus the tag.
					mBA.raiseEventFromUI(remotePlaybackClient, mStatusSessionStatusChangedEventName, sessionId, new com.soldelio.b4a.support.v7.media.MediaSessionStatus(sessionStatus), tag);
				} else {
					super.onSessionStatusChanged(data, sessionId, sessionStatus);
				}
			}


		};
	}
}
