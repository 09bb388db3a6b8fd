/*
 * Declares the receipt address screen's model, view and presenter. It covers fetching the user's
 * express addresses as a list of AddressBean and adding a new one from a string map. Each
 * Presenter method mirrors a Model method, and results arrive in the View's matching "Success"
 * callback.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.AddressBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ReceiptAddressActivityContract {
    public interface Model extends BaseModel {
        Observable<List<AddressBean>> getUserExpressAdds();

        /**
         * The new address is sent as string key-value pairs, and the result is only a message
         * string, not the stored address.
         */
        Observable<String> addExpressAdds(Map<String, String> params);
    }

    public interface View extends BaseView {
        void getUserExpressAddsSuccess(List<AddressBean> address);

        void addExpressAddsSuccess(String message);
    }

    public static abstract class Presenter extends BasePresenter<ReceiptAddressActivityContract.View, ReceiptAddressActivityContract.Model> {
        public abstract void getUserExpressAdds();

        public abstract void addExpressAdds(Map<String, String> params);
    }
}
