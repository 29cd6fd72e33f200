/*
 * Wraps a support-library MediaRouter.ProviderInfo for B4A; MediaRouterRouteInfo.GetProvider
 * creates one through the wrapping constructor.
 */
package uk.co.jalmevik.b4a.support.v7.media;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("MediaRouterProviderInfo")
public class MediaRouterProviderInfo extends AbsObjectWrapper<android.support.v7.media.MediaRouter.ProviderInfo> {

	/**
	 * Leaves the wrapped object unset, so the instance counts as uninitialized.
	 */
	public MediaRouterProviderInfo() {
		super();
	}

	public MediaRouterProviderInfo(android.support.v7.media.MediaRouter.ProviderInfo pMediaRouterProviderInfo) {
		super();
		setObject(pMediaRouterProviderInfo);
	}

}// MediaRouterProviderInfo
