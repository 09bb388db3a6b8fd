/*
 * Gathers the server calls behind an order-confirmation screen: the default delivery address,
 * pending order data for a chosen product repository and delivery method, contract info, a deposit
 * freeze, the WeChat app id and the final order insert. Each method forwards its arguments
 * unchanged to the shared API service, fetched from ApiManage on every call, so the class holds no
 * state of its own. Replies are unwrapped with RxHelper.handleResult, except for awaitPactInfo and
 * moneyFreeze. Their PayBean replies go through RxHelper.handleResultBean instead.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.DefaultAddressBean;
import com.dalvira.quanqiuzu.bean.InsertOrderManageBean;
import com.dalvira.quanqiuzu.bean.PayBean;
import com.dalvira.quanqiuzu.bean.PendOrderManageBean;
import com.dalvira.quanqiuzu.bean.WechatAppInfoBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.OrderConfirmActivityContract;

import io.reactivex.Observable;

import java.util.Map;

public class OrderConfirmActivityModle implements OrderConfirmActivityContract.Model {

    @Override
    public Observable<DefaultAddressBean> getDefaultExpressAdds() {
        return ApiManage.getInstance().getApiService()
                .getDefaultExpressAdds()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<PendOrderManageBean> pendOrderManage(String productRepositoryId, String deliveryMethodId) {
        return ApiManage.getInstance().getApiService()
                .pendOrderManage(productRepositoryId, deliveryMethodId)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<PayBean> awaitPactInfo(String productRepositoryId, String skuStr) {
        return ApiManage.getInstance().getApiService()
                .awaitPactInfo(productRepositoryId,skuStr)
                .compose(RxHelper.handleResultBean());
    }

    /**
     * deposit and repaymentWayId travel as strings exactly as the caller formats them, with no
     * parsing or validation here, so the caller owns their format.
     */
    @Override
    public Observable<PayBean> moneyFreeze(String deposit, String repaymentWayId) {
        return ApiManage.getInstance().getApiService()
                .moneyFreeze(deposit,repaymentWayId)
                .compose(RxHelper.handleResultBean());
    }

    @Override
    public Observable<WechatAppInfoBean> weChatLoginGetAppId() {
        return ApiManage.getInstance().getApiService()
                .weChatLoginGetAppId()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<InsertOrderManageBean> insertOrderManage(Map<String, String> map) {
        return ApiManage.getInstance().getApiService()
                .insertOrderManage(map)
                .compose(RxHelper.handleResult());
    }

}
