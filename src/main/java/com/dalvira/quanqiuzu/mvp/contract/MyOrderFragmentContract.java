/*
 * Declares the order list fragment contract: a page query by string map that yields a List of
 * OrderBean, plus cancel and confirm calls. The cancel and confirm calls each take an id string
 * and emit a String. Because those two results share a type, each has its own View callback. The
 * Presenter repeats every Model argument with a void return.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.OrderBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MyOrderFragmentContract {
    public interface Model extends BaseModel {
        Observable<List<OrderBean>> userFindOrderPage(Map<String, String> params);

        Observable<String> userCancelOrder(String id);

        Observable<String> userConfirmOrder(String id);
    }

    public interface View extends BaseView {
        void userFindOrderPageSuccess(List<OrderBean> data);

        void userCancelOrderSuccess(String data);

        void userConfirmOrderSuccess(String data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void userFindOrderPage(Map<String, String> params);

        public abstract void userCancelOrder(String id);

        public abstract void userConfirmOrder(String id);
    }
}
