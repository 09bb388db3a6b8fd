/*
 * Declares the phone-binding contract: requesting a code for a mobile number, logging in with a
 * string map, and checking certification status. getCode and login both emit LoginBean, while
 * isCertification emits CertificationBean. Each result has its own View callback, and the
 * Presenter methods repeat the Model arguments with void returns.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.bean.LoginBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public class BindPhoneNumberActivityContract {
    public interface Model extends BaseModel {
        Observable<LoginBean> getCode(String mobile);

        Observable<LoginBean> login(Map<String, String> params);

        Observable<CertificationBean> isCertification();
    }

    public interface View extends BaseView {
        void getCodeSuccess(LoginBean data);

        void loginSuccess(LoginBean data);

        void isCertificationSuccess(CertificationBean data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCode(String mobile);

        public abstract void login(Map<String, String> params);

        public abstract void isCertification();
    }
}
