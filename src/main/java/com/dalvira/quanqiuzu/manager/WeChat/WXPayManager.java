/*
 * Launches WeChat Pay through one shared IWXAPI and routes the asynchronous answer back to the
 * caller. init creates or reuses the singleton and registers the app id. startWxPay checks install
 * and version, stores the callback and sends the request. When WeChat returns, the entry activity
 * passes its intent to handleIntent, and the SDK then calls onResp. The stored callback is cleared
 * before it is invoked, so each payment is reported at most once.
 */
package com.dalvira.quanqiuzu.manager.WeChat;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付: 调起微信支付, 支付结果由 wxapi.WXPayEntryActivity 通过 handleIntent 交回
 */
public class WXPayManager implements IWXAPIEventHandler {

    /**
     * 未安装微信或微信版本过低
     */
    private static final int NO_OR_LOW_WX = 1;
    /**
     * 支付失败
     */
    private static final int ERROR_PAY = 2;

    private static WXPayManager mWXPayManager;
    private IWXAPI mWXApi;
    private WXPayResultCallBack mCallback;

    private WXPayManager() {
    }

    public static synchronized WXPayManager init(Context context, String appId) {
        if (mWXPayManager == null) {
            mWXPayManager = new WXPayManager();
        }
        // Each init replaces the API object with one for the given app id. The application context
        // keeps the singleton from referencing a short-lived activity.
        mWXPayManager.mWXApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        mWXPayManager.mWXApi.registerApp(appId);
        return mWXPayManager;
    }

    /**
     * wxapi.WXPayEntryActivity 收到微信返回的 Intent 时调用
     */
    public static void handleIntent(Intent intent) {
        if (mWXPayManager != null && mWXPayManager.mWXApi != null) {
            mWXPayManager.mWXApi.handleIntent(intent, mWXPayManager);
        }
    }

    public void startWxPay(PayReq req, WXPayResultCallBack callback) {
        // mWXApi is set only in init, so init must run first. This failure is reported
        // synchronously with code 1, and no callback is stored.
        if (!mWXApi.isWXAppInstalled() || mWXApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            callback.onPayFailed(NO_OR_LOW_WX);
            return;
        }
        mCallback = callback;
        // A false return means WeChat was not opened, so the pending callback is dropped and code
        // 2 is reported at once.
        if (!mWXApi.sendReq(req)) {
            mCallback = null;
            callback.onPayFailed(ERROR_PAY);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of other types, and any that arrive with no payment pending, are ignored.
        if (baseResp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX || mCallback == null) {
            return;
        }
        WXPayResultCallBack callback = mCallback;
        mCallback = null;
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            callback.onPaySuccess();
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.onPayCancel();
        } else {
            callback.onPayFailed(ERROR_PAY);
        }
    }

    public interface WXPayResultCallBack {
        void onPaySuccess();

        /**
         * @param errorCode 1 未安装微信或微信版本过低, 2 支付失败
         */
        void onPayFailed(int errorCode);

        void onPayCancel();
    }
}
