/*
 * Declares the bill detail contract: a single query that looks up billing details by order id and
 * yields a List of BillDetailBean to the View. The Presenter takes the same argument as the Model
 * but returns void.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.BillDetailBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

public class BillDetailActivityContract {
    public interface Model extends BaseModel {
        /**
         * orderId is passed as a String even when it holds a number; callers convert before
         * calling.
         */
        Observable<List<BillDetailBean>> selectBillingDetails(String orderId);
    }

    public interface View extends BaseView {
        void selectBillingDetailsSuccess(List<BillDetailBean> data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void selectBillingDetails(String orderId);
    }
}
