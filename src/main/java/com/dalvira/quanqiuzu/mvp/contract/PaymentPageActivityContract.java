/*
 * Declares the payment screen's model, view and presenter. Model methods return RxJava Observables
 * for the order, pay-type, payment, certification, bank-card and buy-order requests. The Presenter
 * declares one abstract void method for each Model method, with the same name and parameters. The
 * View receives each result in the callback whose name is that method's name plus "Success". Only
 * success callbacks are declared in this View.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.BankCardListBean;
import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.bean.MinUnpaidOrderDetailBean;
import com.dalvira.quanqiuzu.bean.PayBean;
import com.dalvira.quanqiuzu.bean.PaymentMethodBean;
import com.dalvira.quanqiuzu.bean.UserBuyOrderBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

public class PaymentPageActivityContract {
    /**
     * Each method returns an Observable instead of a value, so a caller gets the result only by
     * subscribing to it.
     */
    public interface Model extends BaseModel {
        /**
         * Keyed by orderId, like userCancelBuyOrder and userBuyOrderShow, so all three act on the
         * same order string the screen holds.
         */
        Observable<MinUnpaidOrderDetailBean> findMinUnpaidOrderDetail(String orderId);

        Observable<List<PaymentMethodBean>> findPayTypes();

        /**
         * isBuy is "1" for a buyout and empty otherwise; payType comes from an entry returned by
         * findPayTypes.
         */
        Observable<PayBean> pay(String orderId, String isBuy, String payType);

        Observable<CertificationBean> isCertification();

        Observable<List<BankCardListBean>> findUserBankByUserId();

        /**
         * Yields a plain String rather than a bean, so the View's setUserBankDefaultFlagSuccess
         * gets only message text.
         */
        Observable<String> setUserBankDefaultFlag(String bankid);

        Observable<String> userCancelBuyOrder(String orderId);

        Observable<UserBuyOrderBean> userBuyOrderShow(String orderId);
    }

    /**
     * Each callback takes the type carried by the matching Model Observable; for example,
     * findPayTypes emits List<PaymentMethodBean> and findPayTypesSuccess takes that list.
     */
    public interface View extends BaseView {
        void findMinUnpaidOrderDetailSuccess(MinUnpaidOrderDetailBean data);

        void findPayTypesSuccess(List<PaymentMethodBean> data);

        void paySuccess(PayBean data);

        void isCertificationSuccess(CertificationBean data);

        void findUserBankByUserIdSuccess(List<BankCardListBean> data);

        void setUserBankDefaultFlagSuccess(String message);

        void userCancelBuyOrderSuccess(String msg);

        void userBuyOrderShowSuccess(UserBuyOrderBean data);
    }

    /**
     * Bound to this contract's View and Model through BasePresenter's type parameters. Each method
     * returns void, so a result can reach the screen only through a View callback.
     */
    public static abstract class Presenter extends BasePresenter<PaymentPageActivityContract.View, PaymentPageActivityContract.Model> {
        public abstract void findMinUnpaidOrderDetail(String orderId);

        public abstract void findPayTypes();

        public abstract void pay(String orderId, String isBuy, String payType);

        public abstract void isCertification();

        public abstract void findUserBankByUserId();

        public abstract void setUserBankDefaultFlag(String bankid);

        public abstract void userCancelBuyOrder(String orderId);

        public abstract void userBuyOrderShow(String orderId);
    }
}
