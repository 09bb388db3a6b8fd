/*
 * Runs an Alipay payment off the main thread and reports the outcome on it. startPay starts a new
 * thread that blocks in payV2 and wraps the returned map in AliPayResult. It then posts to the
 * main-looper handler, which calls exactly one of the listener's two methods.
 */
package com.dalvira.quanqiuzu.manager.Alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付: PayTask.payV2 会阻塞, 在子线程调起, 结果回到主线程交给监听
 */
public class AliPayManager {

    private static AliPayManager mAliPayManager;
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread called
     * startPay.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private AliPayManager() {
    }

    public static synchronized AliPayManager getInstance() {
        if (mAliPayManager == null) {
            mAliPayManager = new AliPayManager();
        }
        return mAliPayManager;
    }

    /**
     * @param orderInfo 服务器签好名的订单信息
     */
    public void startPay(String orderInfo, Activity activity, PayResultListener listener) {
        new Thread(() -> {
            PayTask payTask = new PayTask(activity);
            Map<String, String> result = payTask.payV2(orderInfo, true);
            mHandler.post(() -> {
                AliPayResult payResult = new AliPayResult(result);
                // resultStatus 为 9000 代表支付成功, 其余均按失败处理
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    listener.onPaySuccess(payResult);
                } else {
                    listener.onPayFailed(payResult);
                }
            });
        }).start();
    }

    public interface PayResultListener {
        void onPaySuccess(AliPayResult payResult);

        void onPayFailed(AliPayResult payResult);
    }
}
