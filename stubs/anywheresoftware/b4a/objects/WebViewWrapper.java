// Stand-in for B4A's WebViewWrapper: a WebView; raises eventName_PageFinished(url).
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new WebView(ba.context));
		// The WebView keeps Android's default of JavaScript off, whereas B4A's WebView turns
		// JavaScript on by default.
		super.innerInitialize(ba, eventName, true);
		if (ba.subExists(eventName + "_pagefinished"))
			getObject().setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					ba.raiseEvent(view, eventName + "_pagefinished", url);
				}
			});
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}
}
