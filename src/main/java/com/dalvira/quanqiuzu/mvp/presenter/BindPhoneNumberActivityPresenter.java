/*
 * Runs the phone-binding steps: requesting a verification code for a phone number, logging in with
 * an option map, and checking certification status. Each model call is subscribed with the
 * presenter's composite disposable and reports back only while the view exists. Code and login
 * errors are tagged 1 and 2, while the certification check uses the untagged error tip.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.bean.LoginBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.BindPhoneNumberActivityContract;

import java.util.Map;

public class BindPhoneNumberActivityPresenter extends BindPhoneNumberActivityContract.Presenter {

    @Override
    public void getCode(String phone) {
        // A failed code request ends in onErrorTip(message, 1), and a failed login ends in
        // onErrorTip(message, 2).
        mModel.getCode(phone).subscribe(new RxSubscriber<LoginBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                if (getView() != null) getView().getCodeSuccess(loginBean);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message, 1);
            }
        });
    }

    @Override
    public void login(Map<String, String> options) {
        // The code and login success callbacks both receive a LoginBean, so the view tells them
        // apart by which method fires, not by the bean type.
        mModel.login(options).subscribe(new RxSubscriber<LoginBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                if (getView() != null) getView().loginSuccess(loginBean);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message, 2);
            }
        });
    }

    @Override
    public void isCertification() {
        mModel.isCertification().subscribe(new RxSubscriber<CertificationBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(CertificationBean certificationBean) {
                if (getView() != null) getView().isCertificationSuccess(certificationBean);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message);
            }
        });
    }
}
