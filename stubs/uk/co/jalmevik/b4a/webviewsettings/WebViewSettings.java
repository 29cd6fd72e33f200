// Stand-in for the WebViewSettings library: changes a web view's settings.
package uk.co.jalmevik.b4a.webviewsettings;

import android.webkit.WebView;

public class WebViewSettings {
	public void setDefaultFontSize(WebView webView, int size) {
		webView.getSettings().setDefaultFontSize(size);
	}
}
