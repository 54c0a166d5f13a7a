/*
 * Wraps the platform WebView so that one Listener hears about page starts and finishes, main-frame
 * load errors, download requests and links the view will not load itself. Every constructor runs
 * init. init turns on JavaScript and DOM storage, then installs a WebViewClient and a
 * DownloadListener that each forward to mListener. Each forward is skipped while no listener is
 * set, so events that come before setListener are dropped. http and https links stay in the view,
 * and any other scheme goes to onExternalPageRequest.
 */
package com.calromex.Louca_Automotive.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that reports its page loads, load errors, downloads and links it does not open itself
 * (mailto:, tel: and other non-web schemes) to a Listener, the screen that shows it.
 */
public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    /**
     * Null until setListener runs, and every callback checks it before forwarding.
     */
    private Listener mListener;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mListener != null) {
                    mListener.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mListener != null) {
                    mListener.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only the main frame's errors reach the listener, so a failing image, script or
                // iframe inside the page is not reported. getDescription returns a CharSequence,
                // hence String.valueOf.
                if (mListener != null && request.isForMainFrame()) {
                    mListener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // isNetworkUrl is true for http: and https: URLs, and returning false lets the
                // WebView load them itself. For example, tel:123 falls through to the listener,
                // and returning true stops the WebView from trying to load it.
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }
                if (mListener != null) {
                    mListener.onExternalPageRequest(url);
                }
                return true;
            }
        });
        // The view downloads nothing itself. The listener gets the request along with a file name
        // guessed from the URL, the Content-Disposition header and the MIME type.
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (mListener != null) {
                mListener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimeType),
                        mimeType, contentLength, contentDisposition, userAgent);
            }
        });
    }

    /**
     * Sets who receives this view's events (the screen showing it).
     */
    public void setListener(Activity activity, Listener listener) {
        // Replaces any earlier listener, and setting null silences every forward.
        mListener = listener;
    }

    /**
     * Changes only this view's WebSettings flag for whether pages may ask for the device position.
     */
    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }
}
