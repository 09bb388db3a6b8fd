/*
 * Declares the add-bank-card contract: two signing calls and a bank list lookup by type. Each
 * Model call has a View Success callback taking the same result type, and the Presenter repeats
 * each Model signature with a void return. Both signing calls yield AddBankCardBean, so the View
 * tells them apart only by which callback fires.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.AddBankCardBean;
import com.dalvira.quanqiuzu.bean.BankListBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class AddBankCardActivityContract {
    public interface Model extends BaseModel {
        Observable<AddBankCardBean> commercialSignConfirm(Map<String, String> params);

        /**
         * Takes the card number and phone number as separate strings, not a map, so callers must
         * supply both.
         */
        Observable<AddBankCardBean> commercialSign(String bankCardNo, String phone);

        Observable<List<BankListBean>> findUserBankListByType(String type);
    }

    public interface View extends BaseView {
        void commercialSignConfirmSuccess(AddBankCardBean data);

        void commercialSignSuccess(AddBankCardBean data);

        void findUserBankListByTypeSuccess(List<BankListBean> data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes its request fields as a string-to-string map, so any numeric value must be turned
         * into a string before the call.
         */
        public abstract void commercialSignConfirm(Map<String, String> params);

        public abstract void commercialSign(String bankCardNo, String phone);

        public abstract void findUserBankListByType(String type);
    }
}
