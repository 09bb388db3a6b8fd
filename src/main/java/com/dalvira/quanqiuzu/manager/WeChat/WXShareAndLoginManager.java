/*
 * Sends WeChat login and pay-score requests through one shared IWXAPI and delivers each answer to
 * its own pending callback. init creates or reuses the singleton and registers the app id. The
 * start methods store a callback and send a request. handleIntent, called from the entry activity,
 * makes the SDK call onResp, which picks the callback by response class. Each callback is cleared
 * before it runs, so a late or repeated response reaches no one.
 */
package com.dalvira.quanqiuzu.manager.WeChat;

import android.content.Context;
import android.content.Intent;

import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信授权登录和微信支付分: 请求发给微信, 结果由 wxapi.WXEntryActivity 通过 handleIntent 交回
 */
public class WXShareAndLoginManager implements IWXAPIEventHandler {

    private static WXShareAndLoginManager mManager;
    private Context mContext;
    private IWXAPI mWXApi;
    private WxLoginResultCallBack mLoginCallBack;
    private WxpayScoreResultCallBack mWxpayScoreCallBack;

    private WXShareAndLoginManager() {
    }

    public static synchronized WXShareAndLoginManager init(Context context, String appId) {
        if (mManager == null) {
            mManager = new WXShareAndLoginManager();
        }
        mManager.mContext = context.getApplicationContext();
        mManager.mWXApi = WXAPIFactory.createWXAPI(mManager.mContext, appId);
        mManager.mWXApi.registerApp(appId);
        return mManager;
    }

    /**
     * wxapi.WXEntryActivity 收到微信返回的 Intent 时调用
     */
    public static void handleIntent(Intent intent) {
        if (mManager != null && mManager.mWXApi != null) {
            mManager.mWXApi.handleIntent(intent, mManager);
        }
    }

    /**
     * 微信授权登录, 授权成功后回调授权码(code)
     */
    public void startWxLogin(WxLoginResultCallBack callBack) {
        // Without WeChat installed, login only shows a toast and never calls the callback, so the
        // caller gets no failure signal.
        if (!mWXApi.isWXAppInstalled()) {
            ToastUtils.showToast(mContext, "未安装微信");
            return;
        }
        // Starting a second login before the first answer replaces the pending callback, and only
        // the newest caller hears back.
        mLoginCallBack = callBack;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state value in its response, but onResp does not check it.
        req.state = "quanqiuzu_wx_login";
        mWXApi.sendReq(req);
    }

    /**
     * 调起微信支付分确认订单页
     *
     * @param query 服务器返回的支付分订单参数
     */
    public void startWxpayScore(String query, WxpayScoreResultCallBack callBack) {
        // Unlike login, pay-score also needs a minimum supported API level, and it reports failure
        // through the callback instead of a toast.
        if (!mWXApi.isWXAppInstalled() || mWXApi.getWXAppSupportAPI() < Build.OPEN_BUSINESS_VIEW_SDK_INT) {
            callBack.onWxpayScoreFailed("未安装微信或微信版本过低");
            return;
        }
        mWxpayScoreCallBack = callBack;
        WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
        req.businessType = "wxpayScoreUse";
        req.query = query;
        req.extInfo = "{\"miniProgramType\": 0}";
        // If WeChat cannot be opened, the stored callback is cleared so that a later response
        // cannot reach it.
        if (!mWXApi.sendReq(req)) {
            mWxpayScoreCallBack = null;
            callBack.onWxpayScoreFailed("调起微信支付分失败");
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The login and pay-score callbacks are independent and may both be pending. A response is
        // matched by its class and skipped when no matching callback waits.
        if (baseResp instanceof SendAuth.Resp && mLoginCallBack != null) {
            WxLoginResultCallBack callBack = mLoginCallBack;
            mLoginCallBack = null;
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                callBack.onWxLoginSuccess(((SendAuth.Resp) baseResp).code);
            } else {
                // A failed or cancelled login only shows a toast; the callback has already been
                // cleared and is never told.
                ToastUtils.showToast(mContext, "授权失败");
            }
        } else if (baseResp instanceof WXOpenBusinessView.Resp && mWxpayScoreCallBack != null) {
            WxpayScoreResultCallBack callBack = mWxpayScoreCallBack;
            mWxpayScoreCallBack = null;
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                callBack.onWxpayScoreSuccess((WXOpenBusinessView.Resp) baseResp);
            } else {
                callBack.onWxpayScoreFailed("微信支付分授权失败");
            }
        }
    }

    public interface WxLoginResultCallBack {
        /**
         * @param code 微信返回的授权码, 由服务器换取 access_token
         */
        void onWxLoginSuccess(String code);
    }

    public interface WxpayScoreResultCallBack {
        void onWxpayScoreSuccess(WXOpenBusinessView.Resp resp);

        void onWxpayScoreFailed(String message);
    }
}
