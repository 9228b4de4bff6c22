/*
 * Receives the callbacks that the WeChat SDK delivers to this activity and turns pay results into
 * an event-bus message. Both onCreate and onNewIntent pass the current intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this same object. onResp sorts a pay
 * response by its error code into success, cancel or failure, wraps it in a WxUtils.WxPayResult,
 * and posts it under the key that PayForXmodeActivity exposes. The activity then finishes, but
 * only for pay responses.
 */
package com.valvalin.baibian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valvalin.baibian.pay_ui.buy_x.PayForXmodeActivity;
import com.alveren.common.MyLog;
import com.alveren.lib_eventbus.EventBusUtil;
import com.alveren.lib_eventbus.EventMsg;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    /**
     * Created in onCreate; onNewIntent uses it, so it must exist before any new intent arrives.
     */
    private IWXAPI api;

    public static String orderNo;
    public static String totalBalance, payBalance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, null);

        //至于请求微信登录或支付的方法前，把WXAPIFactory的createWXAPI()方法的第二个参数设置为正确值后，
        //通过handleIntent()方法，把intent对象以及IWXAPIEventHandler的实例传递给IWXAPI接口。
        api.handleIntent(getIntent(), this);
    }

    // 在微信客户端完成微信支付后返回
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replaces the launch intent so that later getIntent calls return the newest WeChat
        // result, not the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Logs every response, including non-pay types that are otherwise ignored below.
        MyLog.d(TAG, "onPayFinish, errCode = " + resp.errCode + " " + resp.errStr);

        // 微信支付 or 微信分享 等，都会触发此处代码块，需要在下列的分支机构中加以区分
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {  //支付

            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:   //支付成功
                    goSuccessPage();

                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:   //支付取消
                    goFailPage(BaseResp.ErrCode.ERR_USER_CANCEL, "支付取消");

                    break;
                // A send failure, a general error and any unlisted code are all reported as
                // ERR_COMM with the message 支付失败, so the subscriber cannot tell them apart.
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                case BaseResp.ErrCode.ERR_COMM:
                default:
                    goFailPage(BaseResp.ErrCode.ERR_COMM, "支付失败");
            }

            // Runs only for pay responses; a response of any other type leaves this activity open.
            this.finish();
        }


    }

    /**
     * Posts ERR_OK with a null message, so subscribers should read the code rather than errMsg to
     * detect success.
     */
    private void goSuccessPage() {
        WxUtils.WxPayResult payResult = new WxUtils.WxPayResult(BaseResp.ErrCode.ERR_OK, null);
        EventMsg msg = new EventMsg(PayForXmodeActivity.Companion.getZF_wxpay(), payResult);
        EventBusUtil.Companion.post(msg);
    }
    /**
     * Uses the same event key as goSuccessPage; subscribers can tell the outcomes apart only by
     * the code and message in the WxPayResult.
     */
    private void goFailPage(int code, String errMsg) {
        WxUtils.WxPayResult payResult = new WxUtils.WxPayResult(code, errMsg);
        EventMsg msg = new EventMsg(PayForXmodeActivity.Companion.getZF_wxpay(), payResult);
        EventBusUtil.Companion.post(msg);
    }

}
