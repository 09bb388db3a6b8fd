/*
 * Declares a single-request model, view and presenter whose three methods carry the same two
 * string arguments or their result. The outcome reaches the View only as a message string.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

/**
 * Contract for returning an order, sending the order id together with the return's express number.
 */
public class ReturnOrderActivityContract {
    public interface Model extends BaseModel {
        /**
         * Both arguments are plain strings, passed in the order orderId, then expressNumber.
         */
        Observable<String> userReturnOrder(String orderId, String expressNumber);
    }

    public interface View extends BaseView {
        void userReturnOrderSuccess(String message);
    }

    public static abstract class Presenter extends BasePresenter<ReturnOrderActivityContract.View, ReturnOrderActivityContract.Model> {
        public abstract void userReturnOrder(String orderId, String expressNumber);
    }
}
