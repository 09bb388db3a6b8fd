/*
 * Declares the logistics detail contract: a single lookup keyed by an express number string that
 * yields one LogisticsBean. The View receives it in findByExpressSuccess, and the Presenter takes
 * the same string with a void return.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.LogisticsBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

public class LogisticsDetailsActivityContract {
    public interface Model extends BaseModel {
        Observable<LogisticsBean> findByExpress(String expressNumber);
    }

    public interface View extends BaseView {
        void findByExpressSuccess(LogisticsBean data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void findByExpress(String expressNumber);
    }
}
