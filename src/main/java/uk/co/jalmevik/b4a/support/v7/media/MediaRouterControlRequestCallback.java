/*
 * Exposes the support-library MediaRouter.ControlRequestCallback type to B4A under a short name,
 * adding no members of its own.
 */
package uk.co.jalmevik.b4a.support.v7.media;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("MediaRouterControlRequestCallback")
public class MediaRouterControlRequestCallback extends AbsObjectWrapper<android.support.v7.media.MediaRouter.ControlRequestCallback> {

}// MediaRouterControlRequestCallback
