/*
 * Declares a contract with one parameterless findPact call that yields a List of MyContractBean,
 * passed to findPactSuccess, plus a matching void Presenter trigger.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.MyContractBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

public class MyContractActivityContract {
    public interface Model extends BaseModel {
        Observable<List<MyContractBean>> findPact();
    }

    public interface View extends BaseView {
        void findPactSuccess(List<MyContractBean> data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void findPact();
    }
}
