/*
 * Groups the Model, View and Presenter types of the account security screen. Each Model call
 * returns an Observable whose element type matches the argument of the View callback named after
 * it with Success.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.AccountSecurityBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

public class AccountSecurityActivityContract {
    public interface Model extends BaseModel {
        Observable<AccountSecurityBean> accountSecurity();

        Observable<String> unsubscribe();
    }

    public interface View extends BaseView {
        void accountSecuritySuccess(AccountSecurityBean data);

        void unsubscribeSuccess(String data);
    }

    /**
     * Bound to this file's View and Model through BasePresenter's type parameters.
     */
    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void accountSecurity();

        public abstract void unsubscribe();
    }
}
