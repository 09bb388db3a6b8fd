/*
 * Declares the bank card list contract: loading the cards, calling unCommercialSign by id, setting
 * a default flag by id, and a certification check. The two id-based calls take the id as a String
 * and both emit a plain String, each delivered to its own View callback. The Presenter repeats
 * every Model argument with a void return.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.BankCardListBean;
import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

public class MyBankCardListActivityContract {
    public interface Model extends BaseModel {
        /**
         * Takes no arguments and returns the whole list at once, unlike the map-driven page
         * queries in other contracts.
         */
        Observable<List<BankCardListBean>> findUserBankByUserId();

        Observable<String> unCommercialSign(String id);

        Observable<String> setUserBankDefaultFlag(String id);

        Observable<CertificationBean> isCertification();
    }

    public interface View extends BaseView {
        void findUserBankByUserIdSuccess(List<BankCardListBean> data);

        void unCommercialSignSuccess(String data);

        void setUserBankDefaultFlagSuccess(String data);

        void isCertificationSuccess(CertificationBean data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void findUserBankByUserId();

        public abstract void unCommercialSign(String id);

        public abstract void setUserBankDefaultFlag(String id);

        public abstract void isCertification();
    }
}
