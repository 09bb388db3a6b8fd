/*
 * Declares the receipt-address contract with an add call and a delete call. Both Model methods
 * take a string map and emit a String, and each View callback receives that String. The two
 * outcomes are told apart by the callback, not by the result type.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public class AddReceiptAddressActivityContract {
    public interface Model extends BaseModel {
        Observable<String> addExpressAdds(Map<String, String> params);

        Observable<String> deleteExpressAdds(Map<String, String> params);
    }

    public interface View extends BaseView {
        void addExpressAddsSuccess(String data);

        void deleteExpressAddsSuccess(String data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void addExpressAdds(Map<String, String> params);

        public abstract void deleteExpressAdds(Map<String, String> params);
    }
}
