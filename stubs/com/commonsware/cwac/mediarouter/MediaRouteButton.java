// Stand-in for CWAC's MediaRouteButton: a plain "Cast" button whose dialog lists this device and the routes its selector matches, and selects the one picked.
package com.commonsware.cwac.mediarouter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public class MediaRouteButton extends Button {
	private MediaRouteSelector mSelector = new MediaRouteSelector.Builder().build();

	public MediaRouteButton(Context context) {
		super(context);
		setText("Cast");
		// The word has to fit the 32 dip square that gui gives the button.
		setPadding(0, 0, 0, 0);
		setMinWidth(0);
		setMinimumWidth(0);
		setTextSize(10);
	}

	public MediaRouteSelector getRouteSelector() {
		return mSelector;
	}

	public void setRouteSelector(MediaRouteSelector selector) {
		mSelector = selector;
	}

	@Override
	public boolean performClick() {
		super.performClick();
		return showDialog();
	}

	/** The default route is listed too (as "This device"), as the way back from a receiver. */
	public boolean showDialog() {
		final List<MediaRouter.RouteInfo> routes = new ArrayList<MediaRouter.RouteInfo>();
		for (MediaRouter.RouteInfo route : MediaRouter.getInstance(getContext()).getRoutes())
			if (route.isDefault() || route.matchesSelector(mSelector))
				routes.add(route);
		String[] names = new String[routes.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = routes.get(i).getName();
		new AlertDialog.Builder(getContext()).setTitle("Cast to").setItems(names, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				routes.get(which).select();
			}
		}).show();
		return true;
	}
}
