/*
 * Declares the order confirmation contract. It covers loading the default express address,
 * fetching pending order data and pact info for a product repository id, freezing a deposit,
 * getting a WeChat app id, and inserting the order from a string map. Each of the six Model calls
 * has a View callback with the same result type and a Presenter trigger with the same arguments
 * and a void return. awaitPactInfo and moneyFreeze both emit PayBean, so the View tells them apart
 * only by which callback fires.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.DefaultAddressBean;
import com.dalvira.quanqiuzu.bean.InsertOrderManageBean;
import com.dalvira.quanqiuzu.bean.PayBean;
import com.dalvira.quanqiuzu.bean.PendOrderManageBean;
import com.dalvira.quanqiuzu.bean.WechatAppInfoBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public class OrderConfirmActivityContract {
    public interface Model extends BaseModel {
        Observable<DefaultAddressBean> getDefaultExpressAdds();

        /**
         * Takes productRepositoryId first, as awaitPactInfo does, then deliveryMethodId; swapping
         * them passes wrong values.
         */
        Observable<PendOrderManageBean> pendOrderManage(String productRepositoryId, String deliveryMethodId);

        /**
         * Takes productRepositoryId first, then skuStr.
         */
        Observable<PayBean> awaitPactInfo(String productRepositoryId, String skuStr);

        /**
         * deposit is passed as a String, so callers format the amount before calling.
         */
        Observable<PayBean> moneyFreeze(String deposit, String repaymentWayId);

        /**
         * Same name and result type as weChatLoginGetAppId in the login contract.
         */
        Observable<WechatAppInfoBean> weChatLoginGetAppId();

        /**
         * Unlike the other calls here, takes its fields as a string-to-string map, so any number
         * must be converted to a string first.
         */
        Observable<InsertOrderManageBean> insertOrderManage(Map<String, String> params);
    }

    public interface View extends BaseView {
        void getDefaultExpressAddsSuccess(DefaultAddressBean data);

        void pendOrderManageSuccess(PendOrderManageBean data);

        void awaitPactInfoSuccess(PayBean data);

        void moneyFreezeSuccess(PayBean data);

        void weChatLoginGetAppIdSuccess(WechatAppInfoBean data);

        void insertOrderManageSuccess(InsertOrderManageBean data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getDefaultExpressAdds();

        public abstract void pendOrderManage(String productRepositoryId, String deliveryMethodId);

        public abstract void awaitPactInfo(String productRepositoryId, String skuStr);

        public abstract void moneyFreeze(String deposit, String repaymentWayId);

        public abstract void weChatLoginGetAppId();

        public abstract void insertOrderManage(Map<String, String> params);
    }
}
