/*
 * Declares the order detail contract: one query that sends a string map and yields a List of
 * OrderDetailBean rather than a single bean. The result is delivered to
 * userFindOrderDetailPageSuccess, and the Presenter trigger takes the same map and returns void.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.OrderDetailBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class OrderDetailActivityContract {
    public interface Model extends BaseModel {
        Observable<List<OrderDetailBean>> userFindOrderDetailPage(Map<String, String> params);
    }

    public interface View extends BaseView {
        void userFindOrderDetailPageSuccess(List<OrderDetailBean> data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void userFindOrderDetailPage(Map<String, String> params);
    }
}
