/*
 * Declares a contract with one parameterless certification check whose CertificationBean result
 * goes to isCertificationSuccess. The same isCertification call also appears in the login,
 * phone-binding and bank card list contracts.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

public class MyAuthenticationActivityContract {
    public interface Model extends BaseModel {
        Observable<CertificationBean> isCertification();
    }

    public interface View extends BaseView {
        void isCertificationSuccess(CertificationBean data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void isCertification();
    }
}
