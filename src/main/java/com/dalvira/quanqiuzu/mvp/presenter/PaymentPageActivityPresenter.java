/*
 * Presenter for the payment screen. Each method forwards its arguments to the mModel call of the
 * same name and subscribes with an RxSubscriber built on the presenter's CompositeDisposable. It
 * then passes each result to the matching Success method of the view, or the error text to
 * onErrorTip, while getView() is non-null. The requests are findMinUnpaidOrderDetail,
 * userBuyOrderShow, userCancelBuyOrder, findPayTypes, pay, findUserBankByUserId, isCertification
 * and setUserBankDefaultFlag. The class keeps no state between them, so the view decides which to
 * call and in what order.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.BankCardListBean;
import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.bean.MinUnpaidOrderDetailBean;
import com.dalvira.quanqiuzu.bean.PayBean;
import com.dalvira.quanqiuzu.bean.PaymentMethodBean;
import com.dalvira.quanqiuzu.bean.UserBuyOrderBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.PaymentPageActivityContract;

import java.util.List;

/**
 * No fields here: mModel and the view come from PaymentPageActivityContract.Presenter.
 */
public class PaymentPageActivityPresenter extends PaymentPageActivityContract.Presenter {

    @Override
    public void findMinUnpaidOrderDetail(String orderId) {
        // orderId is sent unchecked, so a null or empty id reaches the model unchanged.
        mModel.findMinUnpaidOrderDetail(orderId)
                .subscribe(new RxSubscriber<MinUnpaidOrderDetailBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(MinUnpaidOrderDetailBean bean) {
                        if (getView() != null)
                            getView().findMinUnpaidOrderDetailSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // This failure uses onErrorTip with 1 and userBuyOrderShow's uses 2, so
                        // the view can tell these two order lookups apart. All other methods here
                        // use the one-argument form.
                        if (getView() != null)
                            getView().onErrorTip(message, 1);
                    }
                });
    }

    @Override
    public void userBuyOrderShow(String orderId) {
        mModel.userBuyOrderShow(orderId)
                .subscribe(new RxSubscriber<UserBuyOrderBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(UserBuyOrderBean bean) {
                        if (getView() != null)
                            getView().userBuyOrderShowSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message, 2);
                    }
                });
    }

    /**
     * The reply is a plain String rather than a bean, and it is passed to
     * userCancelBuyOrderSuccess untouched.
     */
    @Override
    public void userCancelBuyOrder(String orderId) {
        mModel.userCancelBuyOrder(orderId)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(String bean) {
                        if (getView() != null)
                            getView().userCancelBuyOrderSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }

    /**
     * The whole List of PaymentMethodBean goes to the view; an empty list is delivered like any
     * other.
     */
    @Override
    public void findPayTypes() {
        mModel.findPayTypes()
                .subscribe(new RxSubscriber<List<PaymentMethodBean>>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(List<PaymentMethodBean> bean) {
                        if (getView() != null)
                            getView().findPayTypesSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }

    @Override
    public void pay(String orderId, String isBuy, String payType) {
        // orderId, isBuy and payType are forwarded as strings without validation; the PayBean
        // goes to paySuccess.
        mModel.pay(orderId, isBuy, payType)
                .subscribe(new RxSubscriber<PayBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(PayBean bean) {
                        // The presenter does not read the PayBean; paySuccess gets it unchanged.
                        if (getView() != null)
                            getView().paySuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }

    /**
     * No user id is passed from here; the List of BankCardListBean is forwarded whole.
     */
    @Override
    public void findUserBankByUserId() {
        mModel.findUserBankByUserId()
                .subscribe(new RxSubscriber<List<BankCardListBean>>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(List<BankCardListBean> bean) {
                        if (getView() != null)
                            getView().findUserBankByUserIdSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }

    /**
     * The same isCertification request appears in ProductDetailActivityPresenter; here the
     * CertificationBean goes to this screen's view.
     */
    @Override
    public void isCertification() {
        mModel.isCertification()
                .subscribe(new RxSubscriber<CertificationBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(CertificationBean bean) {
                        if (getView() != null)
                            getView().isCertificationSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }

    /**
     * bankId is forwarded as given and the String reply goes to setUserBankDefaultFlagSuccess. The
     * list from findUserBankByUserId is not reloaded here, so the view must call it again to show
     * the changed default.
     */
    @Override
    public void setUserBankDefaultFlag(String bankId) {
        mModel.setUserBankDefaultFlag(bankId)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(String bean) {
                        if (getView() != null)
                            getView().setUserBankDefaultFlagSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }
}
