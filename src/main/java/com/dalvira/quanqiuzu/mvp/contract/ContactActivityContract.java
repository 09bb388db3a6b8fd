/*
 * Declares the contact contract: a single call that sends a string map and emits a String, which
 * the View receives in contactsSuccess. The Presenter takes the same map and returns void.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public class ContactActivityContract {
    public interface Model extends BaseModel {
        Observable<String> contacts(Map<String, String> params);
    }

    public interface View extends BaseView {
        void contactsSuccess(String data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void contacts(Map<String, String> params);
    }
}
