/*
 * Sets up WebViews to show server HTML, wraps fragments in a page that fits the screen, and tears
 * the views down. destroyWebView first removes the view from its parent, stops loading and clears
 * its children, and only then destroys it.
 */
package com.beldano.junan.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewUtil {

    /** Settings for the article and notice pages: scripts on (the image-click bridge needs them). */
    public static void setWebView(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A wide viewport with overview mode lays the page out at its viewport width and zooms it
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    /** Shows an HTML fragment from the server, with images fitted to the screen width. */
    public static void loadHtml(WebView webView, String html) {
        // A null fragment gives an empty body instead of the text "null".
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}body{word-wrap:break-word}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        // With a null base URL, relative links in the fragment have no base to resolve against.
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    public static void destroyWebView(WebView webView) {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
