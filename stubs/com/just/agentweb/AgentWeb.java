// Working replacement for AgentWeb (com.just.agentweb; not served): what BaseAgentWebActivity uses — a WebView with a top progress bar built into a parent, URL loading, back-key navigation, title callback.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * A plain WebView with JavaScript and DOM storage on sits under a colored bar in a FrameLayout,
 * and createAgentWeb returns the AgentWeb directly.
 */
public class AgentWeb {

    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    /** 返回键：网页能后退就后退并返回 true */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public static class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private int mIndicatorColor;
        private int mIndicatorHeightDp;
        private WebChromeClient mWebChromeClient;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            mParent = parent;
            mLayoutParams = lp;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            mIndicatorColor = color;
            mIndicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            mWebChromeClient = client;
            return this;
        }

        public AgentWeb createAgentWeb() {
            WebView webView = new WebView(mActivity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient());//链接在本页打开

            final View indicator = new View(mActivity);
            indicator.setBackgroundColor(mIndicatorColor);
            indicator.setPivotX(0);
            indicator.setScaleX(0);
            int h = (int) (mIndicatorHeightDp * mActivity.getResources().getDisplayMetrics().density);
            FrameLayout frame = new FrameLayout(mActivity);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, h));

            final WebChromeClient client = mWebChromeClient;
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar grows from its left edge (pivot 0), so progress 40 fills 40% of the
                    // width; at 100 it is hidden.
                    indicator.setScaleX(newProgress / 100f);
                    indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                    if (client != null) client.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (client != null) client.onReceivedTitle(view, title);
                }
            });
            // setAgentWebParent must be called before this, because mParent is used here without a
            // null check.
            mParent.addView(frame, mLayoutParams);
            return new AgentWeb(webView);
        }
    }
}
