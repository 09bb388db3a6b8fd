/*
 * Drives three bank-card requests: listing a user's banks by type, a sign request for a card and
 * phone number, and a confirmation that takes a map of options. Each model observable is
 * subscribed with the presenter's composite disposable, and results reach the view only while
 * getView() is non-null. Sign and confirm errors carry distinct codes so the view can react to
 * each step separately.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.AddBankCardBean;
import com.dalvira.quanqiuzu.bean.BankListBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.AddBankCardActivityContract;

import java.util.List;
import java.util.Map;

public class AddBankCardActivityPresenter extends AddBankCardActivityContract.Presenter {

    @Override
    public void findUserBankListByType(String type) {
        // The type string goes to the model unchanged, and the bank list is handed to the view
        // exactly as received.
        mModel.findUserBankListByType(type).subscribe(new RxSubscriber<List<BankListBean>>(getCompositeDisposable()) {
            @Override
            protected void _onNext(List<BankListBean> bankListBeans) {
                if (getView() != null) getView().findUserBankListByTypeSuccess(bankListBeans);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message);
            }
        });
    }

    @Override
    public void commercialSign(String cardId, String phone) {
        // Failures here pass code 1 to onErrorTip, while commercialSignConfirm passes 2, so a
        // failed sign request shows up as onErrorTip(message, 1).
        mModel.commercialSign(cardId, phone).subscribe(new RxSubscriber<AddBankCardBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(AddBankCardBean addBankCardBean) {
                if (getView() != null) getView().commercialSignSuccess(addBankCardBean);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message, 1);
            }
        });
    }

    @Override
    public void commercialSignConfirm(Map<String, String> options) {
        mModel.commercialSignConfirm(options).subscribe(new RxSubscriber<AddBankCardBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(AddBankCardBean addBankCardBean) {
                if (getView() != null) getView().commercialSignConfirmSuccess(addBankCardBean);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message, 2);
            }
        });
    }
}
