/*
 * Declares the settings screen's model, view and presenter for one lookup. A type string selects a
 * ProtocolBean, which comes back through findProtocolSuccess.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.ProtocolBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

public class SettingActivityContract {
    public interface Model extends BaseModel{
        /**
         * The same findProtocol(type) request also appears in the home and login models.
         */
        Observable<ProtocolBean> findProtocol(String type);
    }

    public interface View extends BaseView{
        void findProtocolSuccess(ProtocolBean data);
    }

    public static abstract class Presenter extends BasePresenter<SettingActivityContract.View, SettingActivityContract.Model> {
        public abstract void findProtocol(String type);
    }
}
