/*
 * Backs the bank card list screen with four independent requests: loading the user's cards,
 * fetching certification status, and setUserBankDefaultFlag and unCommercialSign, which each send
 * one bankId. Each method subscribes once to the model's observable, builds its subscriber with
 * the shared composite disposable, and forwards the result or the error text to the view's
 * matching callback when a view is attached. The presenter stores nothing, so after a bankId
 * request succeeds the view must call findUserBankByUserId again if it wants a fresh list.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.BankCardListBean;
import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.MyBankCardListActivityContract;

import java.util.List;

public class MyBankCardListActivityPresenter extends MyBankCardListActivityContract.Presenter {

    @Override
    public void findUserBankByUserId() {
        // No id is passed here, so the model decides whose cards are loaded; the whole list goes
        // to the view unfiltered.
        mModel.findUserBankByUserId().subscribe(new RxSubscriber<List<BankCardListBean>>(getCompositeDisposable()) {
            @Override
            protected void _onNext(List<BankCardListBean> data) {
                if (getView() != null) {
                    getView().findUserBankByUserIdSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) {
                    getView().onErrorTip(message);
                }
            }
        });
    }

    @Override
    public void isCertification() {
        // Same certification request as the other presenters make; only the view callback is
        // specific to this screen.
        mModel.isCertification().subscribe(new RxSubscriber<CertificationBean>(getCompositeDisposable()) {

            @Override
            protected void _onNext(CertificationBean data) {
                if (getView() != null) {
                    getView().isCertificationSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) {
                    getView().onErrorTip(message);
                }
            }
        });
    }

    @Override
    public void setUserBankDefaultFlag(String bankId) {
        // _onNext gets the server's String reply; the bankId itself never reaches the view.
        mModel.setUserBankDefaultFlag(bankId).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {

            @Override
            protected void _onNext(String data) {
                if (getView() != null) {
                    getView().setUserBankDefaultFlagSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) {
                    getView().onErrorTip(message);
                }
            }
        });
    }

    @Override
    public void unCommercialSign(String bankId) {
        // The same applies here: the view receives the server's String, not the bankId that was
        // sent.
        mModel.unCommercialSign(bankId).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {

            @Override
            protected void _onNext(String data) {
                if (getView() != null) {
                    getView().unCommercialSignSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) {
                    getView().onErrorTip(message);
                }
            }
        });
    }
}
