/*
 * Runs an Alipay payment for an order string on a background thread and reports the outcome on the
 * UI thread. aliyPay starts a worker that calls PayTask.payV2 and then posts a second Runnable
 * through HandlerUtils.runOnUiThread. That Runnable wraps the returned map in PayResult and hands
 * its result string to MyPayCb, choosing onPayOk or onPayFailed by the status code.
 */
package com.alipay.sdk.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.demo.PayResult;
import com.alveren.widget.utils.HandlerUtils;

import java.util.Map;

/*
 * 支付宝支付 帮助类
 * */
public class MyPayUtils {
    private final static String TAG = "";

    /*
     *  orderTn , 订单信息字符串, 包含商品的配置及交易金额等信息
     *  cb ,支付结果 回调函数
     * */
    public static void aliyPay(final Activity activity, final String orderTn, final MyPayCb cb) {
        Log.i(TAG, "aliyPay， orderTn = " + orderTn);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the payment flow returns, which is why it runs on the worker
                // thread; result is final so the UI-thread Runnable can capture it.
                final Map result = alipay.payV2(orderTn, true);

                HandlerUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "aliyPay， result = " + result.toString());

                        PayResult payResult = new PayResult(result);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();

                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            cb.onPayOk(resultInfo);
                        } else {
                            // 判断resultStatus 为非9000则代表可能支付失败
                            cb.onPayFailed(resultInfo);
                        }
                    }
                });
            }
        };
        // 在子线程中执行支付，结果回到主线程回调
        Thread payThread = new Thread(payRunnable);
        // aliyPay returns right after starting the thread, so the outcome arrives only through cb,
        // later and on the UI thread.
        payThread.start();
    }

    /**
     * Both methods receive PayResult's result string, and a finished payment calls one of them.
     */
    public interface MyPayCb {
        public void onPayOk(String data);

        public void onPayFailed(String data);
    }
}
