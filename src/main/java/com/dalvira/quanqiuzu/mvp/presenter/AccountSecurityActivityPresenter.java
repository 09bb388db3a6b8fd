/*
 * Wraps two account requests from the model, an account-security lookup and an unsubscribe call,
 * in subscribers built with the presenter's composite disposable, and forwards each result or
 * error message to the view. Every callback first checks getView(), so a response that arrives
 * after the view is gone is dropped rather than dereferencing null.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.AccountSecurityBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.AccountSecurityActivityContract;

public class AccountSecurityActivityPresenter extends AccountSecurityActivityContract.Presenter {

    @Override
    public void accountSecurity() {
        mModel.accountSecurity().subscribe(new RxSubscriber<AccountSecurityBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(AccountSecurityBean accountSecurityBean) {
                if (getView() != null) getView().accountSecuritySuccess(accountSecurityBean);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message);
            }
        });
    }

    @Override
    public void unsubscribe() {
        // Both methods share the same untagged onErrorTip, so the error tip alone does not tell
        // the view which of the two requests failed.
        mModel.unsubscribe().subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onNext(String s) {
                if (getView() != null) getView().unsubscribeSuccess(s);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message);
            }
        });
    }
}
