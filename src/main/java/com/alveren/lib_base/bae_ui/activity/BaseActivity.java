/*
 * Base activity that runs a fixed setup sequence in onCreate: the optional theme before the
 * framework's onCreate, then the content view, status bar styling, EventBus registration, and the
 * ViewModel, variable, widget and data hooks that subclasses override. The status bar is styled
 * from the view with id statusBar, so initContentView has to set the layout first.
 * StateViewManager shows or hides one reused progress dialog according to a LoadState. onDestroy
 * passes SUCCESS to it so that an open dialog is closed before the activity goes away.
 */
package com.alveren.lib_base.bae_ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alveren.lib_base.view_model.BaseViewModel;
import com.alveren.lib_eventbus.EventBusUtil;
import com.alveren.lib_eventbus.EventMsg;
import com.alveren.lib_framework.R;
import com.alveren.status_bar.ImmersionBarUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity 基类：主题 → 布局 → ViewModel → 变量 → 控件 → 数据
 */
public abstract class BaseActivity extends AppCompatActivity {

    private StateViewManager stateViewManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that the window is created with it.
        setMyTheme();
        super.onCreate(savedInstanceState);
        stateViewManager = new StateViewManager(this);
        initContentView();
        // Runs after initContentView because findViewById can only see the statusBar view once the
        // layout is set.
        ImmersionBarUtils.changeStatusBarForce(this, findViewById(R.id.statusBar), isStatusBarAsWhiteMode());
        EventBusUtil.Companion.register(this);
        initViewModel();
        initVariable();
        initWidget();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.Companion.unregister(this);
        // Any state other than LOADING_DIALOG dismisses a dialog that is still showing, so this
        // closes it before the window is destroyed.
        stateViewManager.handleViewState(BaseViewModel.LoadState.SUCCESS);
        super.onDestroy();
    }

    protected void setMyTheme() {
    }

    protected abstract void initContentView();

    protected void initViewModel() {
    }

    protected void initVariable() {
    }

    protected void initWidget() {
    }

    protected void initData() {
    }

    public abstract boolean isStatusBarAsWhiteMode();

    /** 标题栏：返回键 + 标题 */
    public void initPageTitle(String title) {
        // Both views are optional: a layout without page_back or page_title is simply left
        // unchanged.
        View back = findViewById(R.id.page_back);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
        View titleView = findViewById(R.id.page_title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    /** EventBus 消息，子类按需处理 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMsg eventMsg) {
    }

    public StateViewManager getStateViewManager() {
        return stateViewManager;
    }

    /** 加载状态：对话框式加载显示进度框 */
    public static class StateViewManager {
        private final Activity activity;
        private ProgressDialog dialog;

        StateViewManager(Activity activity) {
            this.activity = activity;
        }

        /**
         * Only LOADING_DIALOG shows the dialog, which is created on first use and reused
         * afterwards; LOADING, SUCCESS and ERROR all dismiss it if it is showing.
         */
        public void handleViewState(BaseViewModel.LoadState state) {
            if (state == BaseViewModel.LoadState.LOADING_DIALOG) {
                if (dialog == null) {
                    dialog = new ProgressDialog(activity);
                    dialog.setMessage("加载中...");
                }
                dialog.show();
                return;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
