/*
 * Builds the AgentWeb page when a subclass calls setContentView(View), so getAgentWebParent can
 * already find views in that layout; the page then loads getUrl(). Only that overload is
 * overridden. Page titles are forwarded to the two-argument setTitle hook.
 */
package com.alveren.web_view;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.just.agentweb.AgentWeb;

/**
 * AgentWeb 网页基类：子类 setContentView 后，把网页建在 getAgentWebParent() 里并打开 getUrl()。
 */
public abstract class BaseAgentWebActivity extends AppCompatActivity {

    protected AgentWeb mAgentWeb;

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        buildAgentWeb();
    }

    protected void buildAgentWeb() {
        // Runs during setContentView, so every abstract getter is called before the subclass's
        // onCreate continues past that call.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(-1, -1))
                .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // Calls this class's overridable hook, not Activity.setTitle, which takes
                        // a single argument.
                        setTitle(view, title);
                    }
                })
                .createAgentWeb()
                .go(getUrl());
    }

    protected abstract ViewGroup getAgentWebParent();

    protected abstract int getIndicatorColor();

    /** 进度条高度，dp */
    protected abstract int getIndicatorHeight();

    protected void setTitle(WebView view, String title) {
    }

    protected abstract String getUrl();
}
