/*
 * Web page activity built on BaseAgentWebActivity. startThisAct packs an stH5Para into the
 * launching Intent. onCreate inflates webview_of_agent, styles the status bar and sets up the
 * header from the extras. The overrides below hand the base class its container, progress
 * indicator and URL, the URL coming from the same Intent. The header title starts as the passed
 * title and is later replaced by whatever setTitle receives, cut to ten characters.
 */
package com.alveren.web_view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alveren.lib_framework.R;
import com.alveren.status_bar.ImmersionBarUtils;
import com.alveren.widget.OnMultiClickListener;
import com.alveren.widget.utils.StringUtil;

public class ThirdWebviewOfAgentActivity extends BaseAgentWebActivity {

    View statusBar, head_ll, page_back;
    TextView page_title;

    boolean isFinishActWhenOnPause;

    public static void startThisAct(Activity context, stH5Para paraHelper){
        // Returns without launching when there is no parameter object or no URL, so pages opened
        // this way always carry a redirectUrl extra.
        if(paraHelper == null || StringUtil.isEmpty(paraHelper.h5Url)){
            return;
        }

        Intent intent = new Intent();
        paraHelper.putIntent(intent);

        intent.setClass(context, ThirdWebviewOfAgentActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.webview_of_agent, null);

        setContentView(view);
        statusBar = view.findViewById(R.id.statusBar);
        head_ll = view.findViewById(R.id.head_ll);
        page_back = view.findViewById(R.id.page_back);
        page_title = view.findViewById(R.id.page_title);

        ImmersionBarUtils.changeStatusBar(this, statusBar);

        page_back = findViewById(R.id.page_back);
        page_back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                ThirdWebviewOfAgentActivity.this.finish();
            }
        });

        String s = getIntent().getStringExtra(stH5Para.BUNDLE_TITLE);
        if(StringUtil.isNotEmpty(s)){
            page_title.setText(s);
        }
        String url = getIntent().getStringExtra(stH5Para.BUNDLE_REDIRECT_URL);
        // The isShowNaviBar extra sets the header first and defaults to visible. The URL is
        // checked afterwards for isHiddenNavi=0 or isHiddenNavi=1, and that check wins. For
        // example, a URL with isHiddenNavi=1 hides the header even when isNeedNav was true.
        head_ll.setVisibility(getIntent().getBooleanExtra(stH5Para.BUNDLE_IS_SHOW_NAVI_BAR, true) ? View.VISIBLE : View.GONE);
        if(url.contains("isHiddenNavi=0")){
            head_ll.setVisibility(View.VISIBLE);
        }else if(url.contains("isHiddenNavi=1")){
            head_ll.setVisibility(View.GONE);
        }

        isFinishActWhenOnPause = getIntent().getBooleanExtra("isFinishActWhenOnPause", false);
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        return findViewById(R.id.webview_ll);
    }

    @Override
    protected int getIndicatorColor() {
        return Color.parseColor("#ff0000");
    }

    @Override
    protected int getIndicatorHeight(){
        return 3;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Lets the web component consume the key first. The default activity handling, such as
        // finishing on Back, runs only when that component is null or declines the key.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setTitle(WebView view, String title) {
        super.setTitle(view, title);
        // Titles over ten characters are cut to their first ten plus "...", so a 15-character
        // title becomes 13 characters. Shorter, empty or null titles pass through unchanged.
        if(!TextUtils.isEmpty(title) && title.length() > 10){
            title = title.substring(0,10).concat("...");
        }
        page_title.setText(title);
    }

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra(stH5Para.BUNDLE_REDIRECT_URL);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
