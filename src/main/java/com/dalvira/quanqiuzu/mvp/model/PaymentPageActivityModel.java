/*
 * Collects the server calls behind a payment page. By order id it looks up the unpaid-order detail
 * and the buy-order display, and it can cancel a buy order. It also lists pay types and the user's
 * bank cards, checks certification, sets a default bank card and pays. Queries are unwrapped with
 * RxHelper.handleResult, the cancel and default-card actions yield a String via
 * RxHelper.returnMessage, and pay uses RxHelper.handleResultBean. No state is kept between calls;
 * each method fetches the service from ApiManage afresh.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.BankCardListBean;
import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.bean.MinUnpaidOrderDetailBean;
import com.dalvira.quanqiuzu.bean.PayBean;
import com.dalvira.quanqiuzu.bean.PaymentMethodBean;
import com.dalvira.quanqiuzu.bean.UserBuyOrderBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.PaymentPageActivityContract;

import io.reactivex.Observable;

import java.util.List;

public class PaymentPageActivityModel implements PaymentPageActivityContract.Model {
    @Override
    public Observable<MinUnpaidOrderDetailBean> findMinUnpaidOrderDetail(String orderId) {
        return ApiManage.getInstance().getApiService()
                .findMinUnpaidOrderDetail(orderId)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<UserBuyOrderBean> userBuyOrderShow(String orderId) {
        return ApiManage.getInstance().getApiService()
                .userBuyOrderShow(orderId)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<String> userCancelBuyOrder(String orderId) {
        return ApiManage.getInstance().getApiService()
                .userCancelBuyOrder(orderId)
                .compose(RxHelper.returnMessage());
    }

    @Override
    public Observable<List<PaymentMethodBean>> findPayTypes() {
        return ApiManage.getInstance().getApiService()
                .findPayTypes()
                .compose(RxHelper.handleResult());
    }

    /**
     * orderId, isBuy and payType are forwarded as given, so the caller must supply them in the
     * form the service expects; this method neither checks nor converts them.
     */
    @Override
    public Observable<PayBean> pay(String orderId, String isBuy,String payType) {
        return ApiManage.getInstance().getApiService()
                .pay(orderId, isBuy,payType)
                .compose(RxHelper.handleResultBean());
    }

    @Override
    public Observable<List<BankCardListBean>> findUserBankByUserId() {
        return ApiManage.getInstance().getApiService()
                .findUserBankByUserId()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<CertificationBean> isCertification() {
        return ApiManage.getInstance().getApiService()
                .isCertification()
                .compose(RxHelper.handleResult());
    }

    /**
     * Yields only the server's message, not an updated card list, so a screen showing bank cards
     * must call findUserBankByUserId again to see the new default.
     */
    @Override
    public Observable<String> setUserBankDefaultFlag(String bankId) {
        return ApiManage.getInstance().getApiService()
                .setUserBankDefaultFlag(bankId)
                .compose(RxHelper.returnMessage());

    }

}
