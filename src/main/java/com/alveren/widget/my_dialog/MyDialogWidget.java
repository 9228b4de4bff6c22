/*
 * Builds and shows a styled alert dialog from one fixed layout, with an optional head image, a
 * title and content texts, a list of web links, and zero, one or two buttons. Callers fill the
 * data holders (stHeadImgData, stTitleMsgData, stH5LinkData, stTwoBtnData) and pass them to a
 * showDialog overload. Every overload ends in l_showDialog, which shows the dialog, binds its
 * views through stDialogView, and then sets up the head image, title, links and buttons in that
 * order. The returned stDialogView can later be passed to updateBtnView or updateProcessBarView to
 * change a dialog that is already on screen. DialogOptCb receives the confirm, cancel and back
 * events.
 */
package com.alveren.widget.my_dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.MyLog;
import com.alveren.lib_framework.R;
import com.alveren.my_span.MySpannableString;
import com.alveren.web_view.ThirdWebviewOfAgentActivity;
import com.alveren.web_view.stH5Para;
import com.alveren.widget.OnMultiClickListener;
import com.alveren.widget.utils.CommonUtils;
import com.alveren.widget.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers and data holders only; nothing here keeps state between dialogs, and each show
 * call builds a new AlertDialog.
 */
public class MyDialogWidget {
    //封装dlg
    public static class stDialogView {
        /**
         * Root view of the custom layout; when outside-touch cancelling is enabled, l_showDialog
         * makes a click on it dismiss the dialog.
         */
        View whole_layout;
        //头部样式相关
        View dialog_img_head_layout;
        ImageView dialog_img_head_view;
        //标题相关控件对象
        TextView dlg_title;
        TextView dlg_content;
        TextView dlg_content2;
        /**
         * Vertical list of link rows filled by H5LinkListAdapter; it is hidden when there are no
         * links.
         */
        RecyclerView h5_layout;
        ImageView dlg_content_img;
        TextView h5_title;
        //进度条
        ProgressBar proBar;
        //底部按钮
        LinearLayout btn_mode_h;
        /**
         * Horizontal row: "grev" is the cancel button and "green" is the confirm button, and the
         * same naming holds in the vertical row.
         */
        TextView btn_h_grev;
        TextView btn_h_green;
        /**
         * Only one of btn_mode_h and btn_mode_v is made visible by initTwoBtnView, and with no
         * button text both are hidden.
         */
        LinearLayout btn_mode_v;
        TextView btn_v_grev;
        TextView btn_v_green;

        /**
         * The dialog this view set belongs to; dismiss() forwards to it, so the holder can close
         * the dialog it was built from.
         */
        AlertDialog mAlertDialog;

        /**
         * Must be called after dlg.show(): the content view is replaced with my_common_dialog
         * here, and every lookup below depends on that layout, so a missing id gives a null field
         * that fails later in the init steps.
         */
        public stDialogView(AlertDialog dlg) {
            mAlertDialog = dlg;
            Window window = dlg.getWindow();
            // Set after show(), so the dialog's own content setup, which runs while showing, does
            // not replace this layout.
            window.setContentView(R.layout.my_common_dialog);

            whole_layout = window.findViewById(R.id.whole_layout);
            //头部图片相关
            dialog_img_head_layout = window.findViewById(R.id.dialog_img_head_layout);
            dialog_img_head_view = window.findViewById(R.id.dialog_img_head_view);
            //中间
            dlg_title = window.findViewById(R.id.dlg_title);
            dlg_content = window.findViewById(R.id.dlg_content);
            dlg_content2 = window.findViewById(R.id.dlg_content2);
            h5_layout = window.findViewById(R.id.h5_layout);
            dlg_content_img = window.findViewById(R.id.dlg_content_img);
            h5_title = window.findViewById(R.id.h5_title);
            //进度条
            proBar = window.findViewById(R.id.proBar);
            // Starts hidden; only updateProcessBarView makes it visible.
            proBar.setVisibility(View.GONE);
            //底部按钮
            btn_mode_h = window.findViewById(R.id.btn_mode_h);
            btn_h_grev = window.findViewById(R.id.btn_h_grev);
            btn_h_green = window.findViewById(R.id.btn_h_green);

            btn_mode_v = window.findViewById(R.id.btn_mode_v);
            btn_v_grev = window.findViewById(R.id.btn_v_grev);
            btn_v_green = window.findViewById(R.id.btn_v_green);
        }

        public void dismiss() {
            mAlertDialog.dismiss();
        }
    }

    //回调
    public interface DialogOptCb {
        /**
         * Runs before any dismiss; the dialog stays open afterwards if isConfirmFinish is false.
         */
        void onConfirm();
        /**
         * Runs on a cancel click, and the dialog is always dismissed right after.
         */
        void onCancel();
        /**
         * Runs on the first back-key press even when isCanceledBackKey is false and the dialog
         * stays open.
         */
        void onBack();
    }

    //按钮的方向
    public enum emBtnOrientation {
        /**
         * The single-button case uses the vertical row whatever this value is.
         */
        VERTICAL,       //纵向
        HORIZONTAL,     //横向
    }

    // 头部图片(样式相关)
    public static class stHeadImgData {
        int imgResId;  //图id
        int imgSrcW,imgSrcH;    //图原始宽高
        /**
         * When true, the height is scaled to the screen width minus 60dp and the width is left as
         * the layout sets it; when false, the source size is used directly in pixels.
         */
        boolean isFill; //按屏幕宽度(减去60dp)等比缩放图片
        int layout_marginBottom = 0;    //图片离标题的距离
        int titlePaddingTop = 0;    //标题离显示区的距离

        /**
         * All sizes and distances are raw pixel values passed unchanged to layout params and
         * padding.
         */
        public stHeadImgData(int imgResId, int imgSrcW, int imgSrcH, boolean isFill, int layout_marginBottom, int titlePaddingTop) {
            this.imgResId = imgResId;
            this.imgSrcW = imgSrcW;
            this.imgSrcH = imgSrcH;
            this.isFill = isFill;
            this.layout_marginBottom = layout_marginBottom;
            this.titlePaddingTop = titlePaddingTop;
        }

        /**
         * The layout argument must carry RelativeLayout.LayoutParams; a cast failure here is
         * caught in l_showDialog, which then dismisses the dialog and returns null.
         */
        public void apply(Context ctx, View layout, ImageView imgView, TextView title) {
            //坐标
            RelativeLayout.LayoutParams laParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            laParams.setMargins(0, 0, 0, this.layout_marginBottom);  //左上右下

            ViewGroup.LayoutParams para = imgView.getLayoutParams();
            //为了控制显示 根据图和分辨率 按比例显示
            if(isFill){
                // Example: a 1080 px screen at density 3 gives 1080 - 180 = 900 px, so a 600x300
                // source becomes 300 * 900 / 600 = 450 px high; imgSrcW must be nonzero for a
                // usable height.
                float newWidth = CommonUtils.getScreenWidth(ctx) - CommonUtils.Dp2Px(ctx, 60f);	//屏幕宽度减去60dp
                para.height = (int)(imgSrcH * newWidth / imgSrcW);  //按比例赋值
            } else {
                // Without fill, the source size is used as the view size in pixels.
                para.width = imgSrcW;
                para.height = imgSrcH;
            }
            imgView.setLayoutParams(para);

            imgView.setImageResource(imgResId);

            // Sets all four paddings, so any left, right or bottom padding on the title from the
            // layout becomes 0.
            title.setPadding(0,this.titlePaddingTop,0,0);
        }
    }

    //标题和内容的样式排列
    public static class stTitleMsgData {
        String dlg_title;
        /**
         * When present it is placed before dlg_content in one text run and coloured dark grey; it
         * is ignored when a span list is set.
         */
        String dlg_sub_title;
        String dlg_content;
        String dlg_content2;
        //标题样式
        int dlg_title_gravity = Gravity.CENTER_HORIZONTAL;      //对齐方式：居中
        /**
         * 1f counts as unchanged and skips setLineSpacing; other values multiply the line height.
         */
        float dlg_content_lineZoom = 1f;                        //下面大段内容换行倍频
        //内容样式
        int dlg_content_gravity = -1;       //对齐方式
        int dlg_content_textColor = -1;     //颜色
        /**
         * 0 means no top drawable; any other value must be a valid drawable id.
         */
        int drawableTopRes;                 //内容上方显示的图片
        /**
         * Only values above 0 show the image; the default -1 hides it.
         */
        int dlg_content_img_resID = -1;      //显示内容图片
        /**
         * Pixel height passed straight to LayoutParams.height; -1 leaves the layout height alone.
         */
        int dlg_content_height = -1;        //内容高度
        //设置标题区域的四周距离
        public boolean isModTitleViewMargins = false;
        public int title_left;
        public int title_top;
        public int title_right;
        public int title_bottom;
        /**
         * When non-empty, the content is rendered through MySpannableString with these spans
         * instead of the sub-title plus content path.
         */
        List<MySpannableString.MyClickableSpan> dlg_content_spanList;

        /**
         * Any argument may be null or empty; an empty title hides the title view, and empty
         * sub-title and content together hide the content view.
         */
        public stTitleMsgData(String title, String sub_title, String content) {
            dlg_title = title;
            dlg_sub_title = sub_title;
            dlg_content = content;
        }

        public void setContentSpanList(List<MySpannableString.MyClickableSpan> list) {
            this.dlg_content_spanList = list;
        }
        public void setTitleStyle(int dlg_title_gravity){
            this.dlg_title_gravity = dlg_title_gravity;
        }
        public void setContentStyle(float dlg_content_lineZoom, int dlg_content_gravity, int dlg_content_textColor){
            this.dlg_content_lineZoom = dlg_content_lineZoom;
            this.dlg_content_gravity = dlg_content_gravity;
            this.dlg_content_textColor = dlg_content_textColor;
        }

        public void setDrawableTopRes(int drawableTopRes) {
            this.drawableTopRes = drawableTopRes;
        }
        //内容图片
        public void setContentImage(int resID) {
            this.dlg_content_img_resID = resID;
        }
        //设置标题区位置(单位DP)。 左上右下
        public void setTitleViewMarginsDp(Context ctx, int left, int top, int right, int bottom){
            isModTitleViewMargins = true;
            title_left = (int) CommonUtils.Dp2Px(ctx, left);
            title_top = (int) CommonUtils.Dp2Px(ctx, top);
            title_right = (int) CommonUtils.Dp2Px(ctx, right);
            title_bottom = (int) CommonUtils.Dp2Px(ctx, bottom);
        }
        /**
         * Pixels, not dp; it is written as-is into the content view's layout height.
         */
        public void setDlgContentViewHeight(int height){
            dlg_content_height = height;
        }

        public void setContent2(String dlg_content2) {
            this.dlg_content2 = dlg_content2;
        }
    }

    //h5内容
    public static class stH5LinkData {
        /**
         * Called when a link row is clicked, just before the web page activity is started.
         */
        public interface H5LinkClickListener {
            void onH5Click();
        }

        /**
         * A non-static inner class, so it needs an enclosing stH5LinkData; entries are created
         * through addH5LinkData.
         */
        public class stH5Link {
            String h5_showTxt;      //显示h5链接的文字
            String h5_WebpageTitle; //打开网页后显示的标题
            String h5_jumpUrl;      //h5跳转链接

            H5LinkClickListener listener;
            public stH5Link(String h5_showTxt, String h5_WebpageTitle, String h5_jumpUrl, H5LinkClickListener listener) {
                this.h5_showTxt = h5_showTxt;
                this.h5_WebpageTitle = h5_WebpageTitle;
                this.h5_jumpUrl = h5_jumpUrl;

                this.listener = listener;
            }
        }

        /**
         * Backs H5LinkListAdapter directly; positions in this list are the row positions, and an
         * empty list hides the link area.
         */
        public List<stH5Link> mAllH5Link = new ArrayList<stH5Link>();

        public stH5LinkData(String h5_showTxt, String h5_WebpageTitle, String h5_jumpUrl) {
            addH5LinkData(h5_showTxt, h5_WebpageTitle, h5_jumpUrl, null);
        }
        public stH5LinkData(String h5_showTxt, String h5_WebpageTitle, String h5_jumpUrl, H5LinkClickListener listener) {
            addH5LinkData(h5_showTxt, h5_WebpageTitle, h5_jumpUrl, listener);
        }

        /**
         * Starts empty; links are added with addH5LinkData, and if none are added the link list
         * stays hidden.
         */
        public stH5LinkData() {
        }

        /**
         * Entries with empty display text or an empty URL are dropped without notice; the page
         * title may be empty, and duplicates are kept as separate rows.
         */
        public void addH5LinkData(String h5_showTxt, String h5_WebpageTitle, String h5_jumpUrl, H5LinkClickListener listener){
            if(!StringUtil.isNotEmpty(h5_showTxt) || !StringUtil.isNotEmpty(h5_jumpUrl)){
                return;
            }

            mAllH5Link.add(new stH5Link(h5_showTxt, h5_WebpageTitle, h5_jumpUrl, listener));
        }
    }

    //底部按钮内容
    public static class stTwoBtnData {
        /**
         * Read both for setCanceledOnTouchOutside and for the whole_layout click dismiss in
         * l_showDialog.
         */
        boolean isCanceledOnTouchOutside = false;
        /**
         * Only decides whether back dismisses; onBack is called either way.
         */
        boolean isCanceledBackKey = true;
        emBtnOrientation orientation = emBtnOrientation.HORIZONTAL;
        String confirmTxt;
        String cancelTxt;
        /**
         * Only used when no button text is given; values of 0 or below fall back to 2000 ms.
         */
        int autoColseMsec = -1;
        //设置底部按钮颜色
        private int confirmBtnBkgResId = -1;         //按钮背景

        /**
         * Color resource id for the cancel text; -1 means unset, and only values above 0 are
         * applied.
         */
        private int cancelBtnTxtColorResId = -1;
        private int cancelBtnBkgResId = -1;

        /**
         * When false, confirm clicks call onConfirm but leave the dialog open, so the caller must
         * dismiss it.
         */
        private boolean isConfirmFinish = true;

        /**
         * Every constructor ends by applying the default style, so a style method called later
         * runs on top of it.
         */
        public stTwoBtnData(String confirmTxt, String cancelTxt) {
            this.confirmTxt = confirmTxt;
            this.cancelTxt = cancelTxt;

            setDefaultUiMode();     //使用默认样式
        }
        public stTwoBtnData(String confirmTxt, String cancelTxt, emBtnOrientation orientation) {
            this.confirmTxt = confirmTxt;
            this.cancelTxt = cancelTxt;
            this.orientation = orientation;

            setDefaultUiMode();     //使用默认样式
        }
        public stTwoBtnData(String confirmTxt, String cancelTxt, emBtnOrientation orientation, int autoColseMsec) {
            this.confirmTxt = confirmTxt;
            this.cancelTxt = cancelTxt;
            this.orientation = orientation;
            this.autoColseMsec = autoColseMsec;

            setDefaultUiMode();     //使用默认样式
        }
        //dialog 外部是否响应点击
        public void setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside){
            this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
        }
        //返回键是否可关闭
        public void setCanceledBackKey(boolean isCanceledBackKey){
            this.isCanceledBackKey = isCanceledBackKey;
        }
        //直接设置颜色
        public void setConfirmBtnColorResId(int confirmBtnBkgResId){
            this.confirmBtnBkgResId = confirmBtnBkgResId;
        }

        /**
         * Currently the same as setUiMode_AiBaibianApp.
         */
        public void setDefaultUiMode() {
            setUiMode_AiBaibianApp();
        }
        //AiBaibian样式
        public void setUiMode_AiBaibianApp(){
            //按钮背景
            confirmBtnBkgResId = R.drawable.button_mred_r24;

            // Cancel styles are filled in only while unset, but every constructor already runs
            // this method, so a later setBuleMode or setGreenMode changes only the confirm
            // background; use setCancelViewStyle to change the cancel look.
            if(-1 == cancelBtnTxtColorResId){
                cancelBtnTxtColorResId = R.color.color_ai_baibian_FF0057;
            }
            if(-1 == cancelBtnBkgResId){
                cancelBtnBkgResId = R.drawable.button_grey_linewhite_r24;
            }
        }
        //蓝色模式
        public void setBuleMode(){
            //按钮背景
            confirmBtnBkgResId = R.drawable.v600_dlg_blue_selector;

            // Same fill-only-if-unset rule as the default style, so after construction only the
            // confirm background changes.
            if(-1 == cancelBtnTxtColorResId){
                cancelBtnTxtColorResId = R.color.blue_b_v60;
            }
            if(-1 == cancelBtnBkgResId){
                cancelBtnBkgResId = R.drawable.v600_dlg_grey_b_selector;
            }
        }
        //绿色模式
        public void setGreenMode(){
            //按钮背景
            confirmBtnBkgResId = R.drawable.v600_dlg_green_selector;

            // Same rule again: the green cancel styles are used only if no earlier call has set
            // cancel values.
            if(-1 == cancelBtnTxtColorResId){
                cancelBtnTxtColorResId = R.color.green_b_v60;
            }
            if(-1 == cancelBtnBkgResId){
                cancelBtnBkgResId = R.drawable.v600_dlg_grey_g_selector;
            }
        }

        /**
         * Only positive ids are applied, so -1 or 0 leaves the layout's own background.
         */
        public void applyColorToConfirmBtn(TextView button){
            if(confirmBtnBkgResId > 0){
                button.setBackgroundResource(confirmBtnBkgResId);
            }
        }

        //设置取消按钮样式
        public void setCancelViewStyle(int cancelBtnTxtColorResId, int cancelBtnBkgResId){
            // Overrides any mode values; passing -1 or 0 for either one makes
            // applyColorToCancelmBtn skip that property.
            this.cancelBtnTxtColorResId = cancelBtnTxtColorResId;
            this.cancelBtnBkgResId = cancelBtnBkgResId;
        }
        /**
         * The color id is resolved against the button's own context when this runs, not when it is
         * set.
         */
        public void applyColorToCancelmBtn(TextView button){
            if(cancelBtnTxtColorResId > 0){
                button.setTextColor(button.getContext().getResources().getColor(cancelBtnTxtColorResId));
            }
            if(cancelBtnBkgResId > 0){
                button.setBackgroundResource(cancelBtnBkgResId);
            }
        }

        /**
         * Call before showing; the click handlers read this when the button is clicked.
         */
        public void setIsConfirmFinish(boolean isConfirmFinish){
            this.isConfirmFinish = isConfirmFinish;
        }
    }

    /**
     * Shortcut with a fixed title and one confirm text; with no cancel text, initTwoBtnView takes
     * its single-button path, and with no callback a click only dismisses.
     */
    public static void showDialog(Context ctx, String content){
        showDialog(ctx, new stTitleMsgData("温馨提示", null, content), new stTwoBtnData("确定", null), null);
    }

    /**
     * No head image and no links; both areas end up hidden.
     */
    public static stDialogView showDialog(Context ctx, stTitleMsgData data, stTwoBtnData btnData, DialogOptCb cb) {
        return l_showDialog(ctx, new AlertDialog.Builder(ctx, R.style.myCusstomDialog).create(), null, data, null, btnData, cb);
    }

    /**
     * Any of headImgData, data, h5Data, btnData or cb may be null, and the matching area or
     * callback is then skipped or hidden.
     */
    public static stDialogView showDialog(Context ctx, stHeadImgData headImgData, stTitleMsgData data, stH5LinkData h5Data, stTwoBtnData btnData, DialogOptCb cb) {
        return l_showDialog(ctx, new AlertDialog.Builder(ctx, R.style.myCusstomDialog).create(), headImgData, data, h5Data, btnData, cb);
    }

    /**
     * Example: widthRatio 0.8 on a 1080 px screen gives a window width of 864 px, set before the
     * dialog is shown.
     */
    public static stDialogView showDialogAndChangeWidth(Context ctx, float widthRatio, stTitleMsgData data, stTwoBtnData btnData, DialogOptCb cb) {
        AlertDialog alertDialog = new AlertDialog.Builder(ctx, R.style.myCusstomDialog).create();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = (int) (CommonUtils.getScreenWidth(ctx) * widthRatio);
        alertDialog.getWindow().setAttributes(lp);

        return l_showDialog(ctx, alertDialog, null, data, null, btnData, cb);
    }

    /**
     * Null or empty text hides the view, so an empty button label also removes that button.
     */
    private static void setTextViewContent(TextView tv, String content){
        if(StringUtil.isNotEmpty(content)){
            tv.setVisibility(View.VISIBLE);
            tv.setText(content);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Any exception during setup is logged, the dialog is dismissed and null is returned, so
     * callers must check the result before using it.
     */
    private static stDialogView l_showDialog(Context context, AlertDialog alertDialog, stHeadImgData headImgData, stTitleMsgData data, stH5LinkData h5Data, stTwoBtnData btnData, DialogOptCb cb) {
        try {
            // A null data holder is replaced with an empty one, so the title and content views are
            // hidden instead of failing.
            if (null == data) {
                data = new stTitleMsgData(null, null, null);    //无标题和内容：都不显示
            }
            // Shown before the views are bound, because stDialogView installs the custom layout on
            // the dialog's window after show.
            alertDialog.show();
            //判断是否响应外部事件
            alertDialog.setCanceledOnTouchOutside(null != btnData && btnData.isCanceledOnTouchOutside);

            final stDialogView view = new stDialogView(alertDialog);
            //显示头部图片
            initHeadImgView(context, view, headImgData);
            //显示标题内容
            initTitleView(context, view, data);
            //显示H5链接
            initH5LinkView(context, view, h5Data);
            //显示底部按钮
            initTwoBtnView(data.dlg_title, alertDialog, view, btnData, cb);
            //响应back按键
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // Only the first back down event is handled, so a held key calls onBack once.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                            if(null != cb){
                                cb.onBack();
                            }
                            if(null == btnData || btnData.isCanceledBackKey){  //如果可以被关闭
                                alertDialog.dismiss();
                            }
                            // Returning true consumes the event, so the dialog's default back
                            // handling does not also cancel it when isCanceledBackKey is false.
                            return true;
                        }
                    }
                    return false;
                }
            });

            //点dialog外区是否响应关闭
            if(null != btnData && btnData.isCanceledOnTouchOutside){
                view.whole_layout.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }

            return view;
        } catch (Exception e) {
            MyLog.d("error msg", e.toString());
            alertDialog.dismiss();
            return null;
        }
    }

    /**
     * Visibility is set in both branches, so the layout's default state does not matter.
     */
    private static void initHeadImgView(Context context, stDialogView view, stHeadImgData headImgData){
        if (null != headImgData){
            view.dialog_img_head_layout.setVisibility(View.VISIBLE);
            //自定义风格修改
            headImgData.apply(context, view.dialog_img_head_layout, view.dialog_img_head_view, view.dlg_title);
        } else {
            view.dialog_img_head_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Style fields are applied first and texts and visibility after; data is never null here,
     * because l_showDialog replaces null.
     */
    private static void initTitleView(Context context, stDialogView view, stTitleMsgData data) {
        //标题相关控件对象
        //自定义风格修改
        if(-1 != data.dlg_title_gravity){
            view.dlg_title.setGravity(data.dlg_title_gravity);  //对齐方式
        }
        // Changes the existing params object in place; the title must sit in a LinearLayout or the
        // cast throws.
        if(data.isModTitleViewMargins) {
            LinearLayout.LayoutParams laParams = (LinearLayout.LayoutParams) view.dlg_title.getLayoutParams();
            laParams.setMargins(data.title_left, data.title_top, data.title_right, data.title_bottom);  //左上右下
        }
        if(1f != data.dlg_content_lineZoom){
            view.dlg_content.setLineSpacing(0, data.dlg_content_lineZoom);    //下面大段内容换行倍频
        }
        if(-1 != data.dlg_content_gravity){
            view.dlg_content.setGravity(data.dlg_content_gravity);
        }
        if(-1 != data.dlg_content_textColor){
            view.dlg_content.setTextColor(data.dlg_content_textColor);
        }
        if(-1 != data.dlg_content_height){
            LinearLayout.LayoutParams laParams = (LinearLayout.LayoutParams) view.dlg_content.getLayoutParams();
            laParams.height = data.dlg_content_height;
            view.dlg_content.setLayoutParams(laParams);
        }

        if(-1 != data.dlg_content_height){
            LinearLayout.LayoutParams laParams = (LinearLayout.LayoutParams) view.dlg_content.getLayoutParams();
            laParams.height = data.dlg_content_height;
            view.dlg_content.setLayoutParams(laParams);
        }

        // setCompoundDrawables needs bounds set, so the drawable's minimum size is used; a missing
        // resource makes getDrawable return null and the setBounds call throw.
        if(0 != data.drawableTopRes){
            Drawable topDrawable = ContextCompat.getDrawable(view.dlg_content.getContext(), data.drawableTopRes);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            view.dlg_content.setCompoundDrawables(null, topDrawable, null, null);
        }

        //display title
        if (null != data && StringUtil.isNotEmpty(data.dlg_title)) {
            view.dlg_title.setText(data.dlg_title);
            view.dlg_title.setVisibility(View.VISIBLE);
        } else {
            view.dlg_title.setVisibility(View.GONE);
        }

        //display content
        if (null != data) {
            // The span path uses dlg_content only; dlg_sub_title is not shown in this case.
            if(null != data.dlg_content_spanList && data.dlg_content_spanList.size() > 0){
                MySpannableString msp = new MySpannableString(data.dlg_content);
                msp.setText(view.dlg_content, data.dlg_content_spanList);
            } else if(StringUtil.isEmpty(data.dlg_sub_title) && StringUtil.isEmpty(data.dlg_content)){
                view.dlg_content.setVisibility(View.GONE);
            } else {
                // Example: sub-title "Note: " (6 characters) and content "Saved" give "Note:
                // Saved", with characters 0 to 6 coloured dark grey.
                String content = "";
                int leng = 0;
                if (StringUtil.isNotEmpty(data.dlg_sub_title)) {
                    content += data.dlg_sub_title;
                    leng = content.length();
                }

                if (StringUtil.isNotEmpty(data.dlg_content)) {
                    content += data.dlg_content;
                }

                SpannableStringBuilder style = new SpannableStringBuilder(content);
                //小标题(前面一段) 设置为深灰色
                if(leng > 0){
                    // EXCLUSIVE_EXCLUSIVE keeps the grey from spreading to text inserted at the
                    // span's edges.
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_333333)), 0, leng, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                view.dlg_content.setText(style);
            }
        } else {
            view.dlg_content.setVisibility(View.GONE);
        }

        // The second content line is independent of the span and sub-title logic above.
        if(StringUtil.isNotEmpty(data.dlg_content2)){
            view.dlg_content2.setText(data.dlg_content2);
            view.dlg_content2.setVisibility(View.VISIBLE);
        } else {
            view.dlg_content2.setVisibility(View.GONE);
        }

        //display icons
        if (null != data && data.dlg_content_img_resID > 0) {
            view.dlg_content_img.setImageResource(data.dlg_content_img_resID);
            view.dlg_content_img.setVisibility(View.VISIBLE);
        } else {
            view.dlg_content_img.setVisibility(View.GONE);
        }
    }

    /**
     * Needs an Activity both to inflate rows and to start the web page activity; it reads
     * mAllH5Link live, so changes to that list show up after a data-set change notification.
     */
    public static class H5LinkListAdapter extends RecyclerView.Adapter<H5LinkListAdapter.H5LinkListAdapterHolder> {
        private stH5LinkData mH5Data;
        private Activity mActivity;

        public H5LinkListAdapter(Activity activity, stH5LinkData data) {
            mActivity = activity;
            mH5Data = data;
        }

        public class H5LinkListAdapterHolder extends RecyclerView.ViewHolder {
            TextView h5_title;

            H5LinkListAdapterHolder(View view) {
                super(view);

                h5_title = view.findViewById(R.id.h5_title);
            }
        }

        @NonNull
        @Override
        public H5LinkListAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = mActivity.getLayoutInflater().inflate(R.layout.my_dialog_h5_item, parent, false);
            return new H5LinkListAdapterHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final H5LinkListAdapterHolder holder, int position) {
            // Positions come from getItemCount, so position always indexes mAllH5Link.
            final stH5LinkData.stH5Link itemData = mH5Data.mAllH5Link.get(position);
            holder.h5_title.setText(itemData.h5_showTxt);

            // On click, the optional listener runs first and then the web page opens with the
            // link's title and URL; the dialog itself stays open.
            holder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (null != itemData.listener) {
                        itemData.listener.onH5Click();
                    }
                    ThirdWebviewOfAgentActivity.startThisAct(mActivity, new stH5Para(itemData.h5_WebpageTitle, itemData.h5_jumpUrl));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero links never reach here, since initH5LinkView hides the list in that case.
            return mH5Data.mAllH5Link.size();
        }
    }

    /**
     * The context must be an Activity when links are present; otherwise the cast throws and
     * l_showDialog dismisses the whole dialog.
     */
    private static void initH5LinkView(Context context, stDialogView view,  stH5LinkData data) {
        if (null != data && data.mAllH5Link.size() > 0) {
            view.h5_layout.setVisibility(View.VISIBLE);

            H5LinkListAdapter adapter = new H5LinkListAdapter((Activity) context, data);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            view.h5_layout.setNestedScrollingEnabled(false);
            view.h5_layout.setLayoutManager(layoutManager);
            view.h5_layout.setHasFixedSize(true);
            view.h5_layout.setAdapter(adapter);
        } else {
            view.h5_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 按钮
     **/
    private static void initTwoBtnView(String title, AlertDialog alertDialog, stDialogView view,
                                       stTwoBtnData btnData, DialogOptCb cb) {
        // Three cases: both texts give two buttons in the chosen orientation, one text gives a
        // single button in the vertical row, and no text hides all buttons and starts a timed
        // dismiss.
        if (null != btnData && StringUtil.isNotEmpty(btnData.confirmTxt) && StringUtil.isNotEmpty(btnData.cancelTxt)) {
            if (btnData.orientation == emBtnOrientation.HORIZONTAL) {
                view.btn_mode_h.setVisibility(View.VISIBLE);
                view.btn_mode_v.setVisibility(View.GONE);

                setTextViewContent(view.btn_h_grev, btnData.cancelTxt);
                setTextViewContent(view.btn_h_green, btnData.confirmTxt);
                view.btn_h_grev.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != cb) {
                            cb.onCancel();
                        }
                        alertDialog.dismiss();
                    }
                });
                view.btn_h_green.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != cb) {
                            cb.onConfirm();
                        }
                        // Read at click time, so a change to isConfirmFinish after showing still
                        // takes effect.
                        if(btnData.isConfirmFinish) {
                            alertDialog.dismiss();
                        }

                    }
                });
                btnData.applyColorToConfirmBtn(view.btn_h_green);
                btnData.applyColorToCancelmBtn(view.btn_h_grev);
            } else {
                view.btn_mode_h.setVisibility(View.GONE);
                view.btn_mode_v.setVisibility(View.VISIBLE);

                setTextViewContent(view.btn_v_grev, btnData.cancelTxt);
                setTextViewContent(view.btn_v_green, btnData.confirmTxt);
                view.btn_v_grev.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != cb) {
                            cb.onCancel();
                        }
                        alertDialog.dismiss();
                    }
                });
                view.btn_v_green.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != cb) {
                            cb.onConfirm();
                        }
                        if(btnData.isConfirmFinish) {
                            alertDialog.dismiss();
                        }
                    }
                });
                btnData.applyColorToConfirmBtn(view.btn_v_green);
                btnData.applyColorToCancelmBtn(view.btn_v_grev);
            }
        } else if(null != btnData && (!StringUtil.isEmpty(btnData.confirmTxt) || !StringUtil.isEmpty(btnData.cancelTxt))) {
            view.btn_mode_h.setVisibility(View.GONE);
            view.btn_mode_v.setVisibility(View.VISIBLE);

            if(StringUtil.isNotEmpty(btnData.confirmTxt)){
                view.btn_v_green.setVisibility(View.VISIBLE);
                view.btn_v_grev.setVisibility(View.GONE);

                setTextViewContent(view.btn_v_green, btnData.confirmTxt);
                view.btn_v_green.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != cb) {
                            cb.onConfirm();
                        }
                        if(btnData.isConfirmFinish) {
                            alertDialog.dismiss();
                        }

                    }
                });

                btnData.applyColorToConfirmBtn(view.btn_v_green);
            } else {
                view.btn_v_green.setVisibility(View.GONE);
                view.btn_v_grev.setVisibility(View.VISIBLE);

                setTextViewContent(view.btn_v_grev, btnData.cancelTxt);
                view.btn_v_grev.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != cb) {
                            cb.onCancel();
                        }
                        alertDialog.dismiss();
                    }
                });
                // The confirm button's style is left untouched here because that button is hidden.
                btnData.applyColorToCancelmBtn(view.btn_v_grev);
            }
        } else {
            view.btn_mode_h.setVisibility(View.GONE);
            view.btn_mode_v.setVisibility(View.GONE);
            // Example: autoColseMsec 3000 closes after 3000 ms; a null btnData or a value of 0 or
            // below closes after 2000 ms.
            final int colseMsec = null != btnData && btnData.autoColseMsec > 0 ? btnData.autoColseMsec:2000;
            //倒计时关闭窗口
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    alertDialog.dismiss();
                }
            }, colseMsec);
        }
    }

    //更新底部按钮
    public static void updateBtnView(stDialogView view, stTwoBtnData btnData) {
        // Updates texts in both rows whatever the orientation, so a button with new empty text
        // becomes hidden; row visibility, click handlers and the cancel style are not changed.
        setTextViewContent(view.btn_h_grev, btnData.cancelTxt);
        setTextViewContent(view.btn_h_green, btnData.confirmTxt);
        setTextViewContent(view.btn_v_grev, btnData.cancelTxt);
        setTextViewContent(view.btn_v_green, btnData.confirmTxt);

        btnData.applyColorToConfirmBtn(view.btn_h_green);
        btnData.applyColorToConfirmBtn(view.btn_v_green);
    }

    //进度条
    public static void updateProcessBarView(stDialogView view, int progress) {
        // The first update makes the bar visible; progress is read against the bar's max as
        // defined in the layout.
        view.proBar.setVisibility(View.VISIBLE);
        view.proBar.setProgress(progress);
    }
}
