/*
 * Parameter holder for launching ThirdWebviewOfAgentActivity. Callers fill it through a
 * constructor, and putIntent copies every field into an Intent under the keys the activity reads
 * back.
 */
package com.alveren.web_view;

import android.content.Intent;

public class stH5Para {
    public static final String BUNDLE_TITLE = "title";
    public static final String BUNDLE_REDIRECT_URL = "redirectUrl";
    public static final String BUNDLE_IS_SHOW_NAVI_BAR = "isShowNaviBar";

    public String title;
    public String h5Url;
    public boolean isNeedNav;//返回按钮
    boolean isFinishActWhenOnPause;


    public stH5Para(String title,String h5Url,boolean isNeedNav,boolean isFinishActWhenOnPause){
        this.title = title;
        this.h5Url = h5Url;
        this.isNeedNav = isNeedNav;
        this.isFinishActWhenOnPause = isFinishActWhenOnPause;
    }

    /**
     * The shorter constructors default isNeedNav to true and leave isFinishActWhenOnPause false;
     * the one-argument form also leaves title null.
     */
    public stH5Para(String title,String h5Url){
        this.title = title;
        this.h5Url = h5Url;
        this.isNeedNav = true;
    }

    public stH5Para(String h5Url){
        this.h5Url = h5Url;
        this.isNeedNav = true;
    }

    public void putIntent(Intent intent){
        intent.putExtra(BUNDLE_TITLE,title);
        intent.putExtra(BUNDLE_REDIRECT_URL,h5Url);
        intent.putExtra(BUNDLE_IS_SHOW_NAVI_BAR,isNeedNav);
        intent.putExtra("isFinishActWhenOnPause",isFinishActWhenOnPause);
    }
}
