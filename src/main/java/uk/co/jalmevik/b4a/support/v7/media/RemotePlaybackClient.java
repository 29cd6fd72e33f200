package uk.co.jalmevik.b4a.support.v7.media;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Every request builds its callback through the wrapped client, passing this wrapper and the Tag.
 * The Tag comes back unchanged in the resulting event, so callers can match results to requests.
 * Initialize must run before any other method.
 */
@BA.ShortName("RemotePlaybackClient")
public class RemotePlaybackClient extends AbsObjectWrapper<uk.co.jalmevik.android.support.v7.media.RemotePlaybackClient> {

	/**
	 * Ends the current playback session.<br />
	 * Raises the playback client event onSessionActionSuccessEventName or onSessionActionFailedEventName
	 * 
	 * @param Tag An object that will be passed directly to the event
	 */
	public void EndSession(Object Tag) {
		// The null first argument sends no extras. After the session ends, HasSession is false
		// until StartSession or Play prepares another.
		getObject().endSession(null, getObject().createSessionActionCallback(this, Tag));
	}// EndSession

	/**
	 * Asks the media route provider to add a media item to the queue of the current session.<br />
	 * This method is only supported when queuing is supported. A valid session must have been prepared by calling {@link #StartSession} since the last time the session ended or was invalidated.<br />
	 * A media item reference is provided instead of a direct reference to the media content itself. The media route provider can download remote content on demand if desired.<br />
	 * Raises the result callback onItemActionSuccessEventName or onItemActionFailedEventName.
	 * 
	 * @param MediaResourceUri The required URI to the media resource.
	 * @param MimeType The MIME type of the media resource.
	 * @param PositionMillis The initial timestamp in the media content to start playback at.
	 * @param Tag An object that will be passed directly to the event
	 */
	public void Enqueue(String MediaResourceUri, String MimeType, long PositionMillis, Object Tag) {
		// String.valueOf turns a null MediaResourceUri into the text "null" before Uri.parse, so a
		// null URI does not throw here. The null arguments send nothing beyond URI, type and
		// position.
		getObject().enqueue(Uri.parse(String.valueOf(MediaResourceUri)), MimeType, null, PositionMillis, null, getObject().createItemActionCallback(this, Tag));
	}// Enqueue

	/**
	 * Returns the media session id of the current remote playback session.<br />
	 * Use this method to provide an association between multiple media sessions.
	 */
	public String GetSessionId() {
		// Reads whatever id is current, including one set by SetSessionId. The result may be null
		// when there is no session.
		return getObject().getSessionId();
	}// GetSessionId

	/**
	 * Gets the session status of the current playback session.<br />
	 * Raises the events onSessionActionSuccessEventName or onSessionActionFailedEventName.
	 * 
	 * @param Tag An object that will be passed directly to the event
	 */
	public void GetSessionStatus(Object Tag) {
		// Carries no item id, so the result comes through the session action events rather than
		// the item ones.
		getObject().getSessionStatus(null, getObject().createSessionActionCallback(this, Tag));
	}// GetSessionStatus

	/**
	 * Asks the media route provider for the status of a remote playback item within the playback queue.<br />
	 * The this method is only supported when queuing is supported and the item id is valid for the current session.<br />
	 * A valid session must have been prepared by calling {@link #StartSession} since the last time the session ended or was invalidated.<br />
	 * Raises the events onItemActionSuccessEventName or onItemActionFailedEventName.
	 * 
	 * @param ItemId
	 * @param Tag An object that will be passed directly to the event
	 */
	public void GetStatus(String ItemId, Object Tag) {
		// ItemId must come from an earlier item action result in the current session. An id from
		// an ended session is rejected.
		getObject().getStatus(ItemId, null, getObject().createItemActionCallback(this, Tag));
	}// GetStatus

	/**
	 * Returns true if there is a remote playback session in progress.<br />
	 * The session is ended when the route is released or when the route provider ends the session. In some cases, the route's provider may not support media session management if the route does not support multiple controlling clients and not actually create a session. Check the response of {@link #IsSessionManagementSupported}.
	 * 
	 * @see #Release
	 * @see #Play
	 * @see #StartSession
	 */
	public boolean HasSession() {
		return getObject().hasSession();
	}// HasSession

	/**
	 * Creates a media player remote playback client.<br />
	 * @param pBA
	 * @param EventName EventName names of the functions to raise callback events to.
	 * @param routeInfo The media route that this client will manage.<br />
	 *       The route must support the {@link uk.co.jalmevik.b4a.support.v7.media.ExternalDisplaysConstants.ControlIntent#CATEGORY_REMOTE_PLAYBACK CATEGORY_REMOTE_PLAYBACK} category.<br />
	 *       Call {@link #IsRemotePlaybackSupported} to verify that the route is suitable for use with this object.
	 * @see #IsRemotePlaybackSupported
	 * @see #Release
	 */
	public void Initialize(BA pBA, String EventName, android.support.v7.media.MediaRouter.RouteInfo routeInfo) {
		// EventName and pBA go to the wrapped client, which raises all the result events. Call
		// IsRemotePlaybackSupported afterwards before sending requests.
		setObject(new uk.co.jalmevik.android.support.v7.media.RemotePlaybackClient(pBA, EventName, routeInfo));
	}// Initialize

	/**
	 * Returns true if the media route supports enqueue.
	 * This method is called internally to check for feature support, but also may be called by applications to check for support before issuing requests. If not supported, then the request will fail with an error.
	 * 
	 * @see #IsRemotePlaybackSupported
	 * @see #IsSessionManagementSupported
	 * @see #Enqueue
	 */
	public boolean IsQueuingSupported() {
		// When this is false, Enqueue, GetStatus and Remove fail with an error event rather than
		// throwing.
		return getObject().isQueuingSupported();
	}// IsQueuingSupported

	/**
	 * Returns true if the media route supports remote playback.
	 * <p>
	 * This method is called internally to check for feature support, but also may be called by applications to check for support before issuing requests. If not supported, then the request will fail with an error.
	 * </p>
	 * 
	 * @see #IsQueuingSupported
	 * @see #IsSessionManagementSupported
	 * @see #Play
	 */
	public boolean IsRemotePlaybackSupported() {
		// When this is false, Play fails with an error event. Check it right after Initialize.
		return getObject().isRemotePlaybackSupported();
	}// IsRemotePlaybackSupported

	/**
	 * Returns true if the media route supports session management.
	 * This method is called internally to check for feature support, but also may be called by applications to check for support before issuing requests.
	 * 
	 * @see #IsRemotePlaybackSupported
	 * @see #IsQueuingSupported
	 * @see #StartSession
	 */
	public boolean IsSessionManagementSupported() {
		// When this is false, the session requests fail with an error, though Play still works.
		return getObject().isSessionManagementSupported();
	}// IsSessionManagementSupported

	/**
	 * Asks the media route provider to pause playback for the current session.<br />
	 * This method is only supported when the route supports session management. A valid session must have been prepared by calling {@link #StartSession} since the last time the session ended or was invalidated.<br />
	 * The session can be resumed by calling {@link #Resume} until the session is ended.<br />
	 * Raises the result callback onSessionActionSuccessEventName or onSessionActionFailedEventName.
	 * 
	 * @param Tag An object that will be passed directly to the event
	 */
	public void Pause(Object Tag) {
		// Session-level request, so no item id is taken. Resume undoes it until the session ends.
		getObject().pause(null, getObject().createSessionActionCallback(this, Tag));
	}// Pause

	/**
	 * Asks the media route provider to perform playback of a media item.<br />
	 * This method works whether session management is supported or not. If supported, a new session will be started only if there is none already active.<br />
	 * A media item reference is provided instead of a direct reference to the media content itself. The media route provider can download remote content on demand if desired.<br />
	 * Raises the result callback onItemActionSuccessEventName or onItemActionFailedEventName.
	 * 
	 * @param MediaResourceUri The required URI to the media resource.
	 * @param MimeType The MIME type of the media resource.
	 * @param PositionMillis The initial timestamp in the media content to start playback at.
	 * @param Tag An object that will be passed directly to the event
	 */
	public void Play(String MediaResourceUri, String MimeType, long PositionMillis, Object Tag) {
		// The URI string goes to Uri.parse as it is, so MediaResourceUri must not be null. If
		// session management is supported, a session is started only when none is active.
		getObject().play(Uri.parse(MediaResourceUri), MimeType, null, PositionMillis, null, getObject().createItemActionCallback(this, Tag));
	}// Play

	/**
	 * Releases resources owned by the client.
	 */
	public void Release() {
		// Call this once the client is no longer needed. To use the route again, call Initialize
		// to create a new client.
		getObject().release();
	}// Release

	/**
	 * Asks the media route provider to remove a media item from the queue of the current session.<br />
	 * This method is only supported when queuing is supported. A valid session must have been prepared by calling {@link #StartSession} since the last time the session ended or was invalidated.<br />
	 * The media route provider will not be able to remove the current item. For that use {@link #Stop}.<br />
	 * Raises the result callback onItemActionSuccessEventName or onItemActionFailedEventName.
	 * 
	 * @param ItemId
	 * @param Tag An object that will be passed directly to the event
	 */
	public void Remove(String ItemId, Object Tag) {
		// The item that is currently playing cannot be removed this way; Stop is needed for that.
		getObject().remove(ItemId, null, getObject().createItemActionCallback(this, Tag));
	}// Remove

	/**
	 * Asks the media route provider to resume playback for the current session.<br />
	 * This method is only supported when the route supports session management. A valid session must have been prepared by calling {@link #StartSession} since the last time the session ended or was invalidated. The session must currently be paused otherwise.<br />
	 * Raises the result callback onSessionActionSuccessEventName or onSessionActionFailedEventName.
	 * 
	 * @param Tag An object that will be passed directly to the event
	 */
	public void Resume(Object Tag) {
		// Succeeds only while the session is paused. This also clears the queue-paused flag
		// reported by MediaSessionStatus.IsQueuePaused.
		getObject().resume(null, getObject().createSessionActionCallback(this, Tag));
	}// Resume

	/**
	 * Asks the media route provider to seek to a new position in a media item of the current session.<br />
	 * A valid session must have been prepared by calling {@link #StartSession} since the last time the session ended or was invalidated.<br />
	 * Raises the events onItemActionSuccessEventName or onItemActionFailedEventName
	 * @param ItemId
	 * @param PositionMillis
	 * @param Tag An object that will be passed directly to the event
	 */
	public void Seek(String ItemId, long PositionMillis, Object Tag) {
		// PositionMillis is absolute within the item. For example, 90000 seeks to 1 minute 30
		// seconds, whatever the current position.
		getObject().seek(ItemId, PositionMillis, null, getObject().createItemActionCallback(this, Tag));
	}// Seek

	/**
	 * Sets the media session id of the current remote playback session.
	 * 
	 * @param SessionId The session id, or null if none.
	 * @see #GetSessionId
	 */
	public void SetSessionId(String SessionId) {
		// Setting an id lets this client act on a session that another client created. Passing
		// null leaves the client with no session.
		getObject().setSessionId(SessionId);
	}// SetSessionId

	/**
	 * Sets the callback that receives status updates for the playback session.
	 * 
	 * @param Tag An object that will be passed directly to the event
	 */
	public void SetStatusCallback(Object Tag) {
		// Each call replaces the previous status callback, so only the latest Tag is passed to
		// status events.
		getObject().setStatusCallback(getObject().createStatusCallback(this, Tag));
	}// SetStatusCallback

	/**
	 * Asks the media route provider to start a new playback session.<br />
	 * This method is only supported when the route supports session management. If there is an already active or paused session on the route, it will be ended. A new session will be started.<br />
	 * Raises the result callback onSessionActionSuccessEventName or onSessionActionFailedEventName.
	 * 
	 * @param Tag An object that will be passed directly to the event
	 */
	public void StartSession(Object Tag) {
		// Any active or paused session is ended first, so an id read before this call no longer
		// refers to the new session.
		getObject().startSession(null, getObject().createSessionActionCallback(this, Tag));
	}// StartSession

	/**
	 * Asks the media route provider to stop playback for the current session.<br />
	 * This method is only supported when the route supports session management. A valid session must have been prepared by calling {@link #StartSession} since the last time the session ended or was invalidated.<br />
	 * The session can be restarted by calling {@link #StartSession} again. Once the session is ended, {@link #HasSession} will return <code>false</code> until the session is prepared again.<br />
	 * Raises the result callback onSessionActionSuccessEventName or onSessionActionFailedEventName.
	 * 
	 * @param Tag An object that will be passed directly to the event
	 */
	public void Stop(Object Tag) {
		// Ends the session. HasSession stays false and item requests fail until StartSession
		// prepares a new one.
		getObject().stop(null, getObject().createSessionActionCallback(this, Tag));
	}// Stop

}// RemotePlaybackClient
