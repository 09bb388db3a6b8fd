/*
 * Declares the collection screen contract: a single query that sends a string map and yields a
 * List of ProductBean. That is the same item type the home, category and my-fragment product
 * queries return. The Presenter takes the same map and returns void.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MyCollectionActivityContract {
    public interface Model extends BaseModel {
        Observable<List<ProductBean>> findAllUserLike(Map<String, String> params);
    }

    public interface View extends BaseView {
        void findAllUserLikeSuccess(List<ProductBean> data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void findAllUserLike(Map<String, String> params);
    }
}
