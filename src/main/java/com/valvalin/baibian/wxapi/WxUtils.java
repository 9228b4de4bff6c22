/*
 * Static helpers that build WeChat SDK requests and hand them to the WeChat app: a payment from
 * server-issued parameters, an enterprise customer-service chat, and a mini-program launch. Each
 * call creates its own IWXAPI for the given context and app id, and nothing is kept between calls.
 * The pay result comes back later to WXPayEntryActivity, which wraps it in WxPayResult.
 * WxPayReqParm copies the pay fields from a PayParamsBean one to one.
 */
package com.valvalin.baibian.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alveren.common.MyLog;
import com.alveren.http.data.response.PayParamsBean;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

//跳轉微信小程序
public class WxUtils {

    // 调用微信支付SDK，会打开微信应用的页面. 然后微信会异步返回和其他app交互后的结果. 也就是将结果再返回给调用的app.
    public static void wxPay(Context context, final WxPayReqParm payParm) {

        // payParm must be non-null, and its appId is both the SDK handle id and the registered id.
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, payParm.appId, false); //第2个参数：用于与微信之间的交互，比如发起支付、发起分享。
        wxapi.registerApp(payParm.appId); //注册app到微信

        //BroadcastReceiver->它是Android中的广播接收器，用来接收系统级的消息或自定义的消息。
        //应用程序可以通过重写BroadcastReceiver的onReceive()方法来接收和处理广播消息，实现注册微信等功能。
        context.registerReceiver(new BroadcastReceiver() {  // 在onReceive()方法中，通过registerApp()方法来注册微信。
            @Override
            public void onReceive(Context context, Intent intent) {
                // 通过广播接收到微信发送的消息，进行微信注册等相关操作
                wxapi.registerApp(payParm.appId);
            }
        }, new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));

        // Every field is copied unchanged from payParm. The server-issued sign was computed over
        // these values, so they are passed through exactly as received.
        PayReq req = new PayReq();       //req: 微信的  请求结构体

        req.appId = payParm.appId;
        req.partnerId = payParm.partnerId;
        req.prepayId = payParm.prepayId;
        req.packageValue = payParm.packageValue;
        req.nonceStr = payParm.nonceStr;
        req.timeStamp = payParm.timeStamp;
        req.sign = payParm.sign;

        // Returns without waiting for the payment; its outcome arrives later through
        // WXPayEntryActivity.onResp.
        wxapi.sendReq(req);              //发起支付 请求；（前端app）
    }

    public static void gotoWorkWeixin(Context context, String appid, String corpid, String url) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid);
        // Reports the API level of the installed WeChat. If that level is below the
        // customer-service minimum, the method returns without sending anything and tells the
        // caller nothing.
        int wxSupportApi = api.getWXAppSupportAPI();
        // 微信客服功能所需的最低微信版本
        if (wxSupportApi >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpid; //企业ID
            req.url = url; //客服URL
            api.sendReq(req);
        }
    }


    public static void gotoWeixinXCX(Context context, String appId, String userName, String path, int miniprogramType) {

        MyLog.e("test", "gotoWeixinXCX, path = " + path);

        // Unlike wxPay, this makes no registerApp call before sending.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;                   //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = miniprogramType;// 可选打开 开发版，体验版和正式版
        wxapi.sendReq(req);
    }

    //----------< inner_class >----------
    public static class WxPayReqParm {
        public String appId;
        public String partnerId;
        public String prepayId;
        public String packageValue;
        public String nonceStr;
        public String timeStamp;
        public String sign;


        /**
         * info must be non-null; getPkg feeds packageValue, while the other getters map to the
         * fields of the same names.
         */
        public WxPayReqParm(PayParamsBean info) {
            this.appId = info.getAppid();
            this.partnerId = info.getPartnerid();
            this.prepayId = info.getPrepayid();
            this.nonceStr = info.getNoncestr();
            this.timeStamp = info.getTimestamp();
            this.packageValue = info.getPkg();
            this.sign = info.getSign();
        }
    }

    /**
     * code holds a BaseResp.ErrCode value. errMsg is null on success and holds a fixed Chinese
     * message on cancel or failure.
     */
    public static class WxPayResult {
        public int code;
        public String errMsg;

        public WxPayResult(int code, String errMsg) {
            this.code = code;
            this.errMsg = errMsg;
        }
    }
}
