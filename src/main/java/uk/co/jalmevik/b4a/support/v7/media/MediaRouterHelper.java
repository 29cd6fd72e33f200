/*
 * Activity-scoped helper marked hidden; AddMediaRouteActionProvider takes the caller's BA and does
 * no work.
 */
package uk.co.jalmevik.b4a.support.v7.media;

import anywheresoftware.b4a.BA;

@BA.ShortName("MediaRouterHelper")
@BA.ActivityObject
@BA.Hide
public class MediaRouterHelper {

	public void AddMediaRouteActionProvider(BA pBA) {
	}// AddMediaRouteActionProvider

}// MediaRouterHelper
