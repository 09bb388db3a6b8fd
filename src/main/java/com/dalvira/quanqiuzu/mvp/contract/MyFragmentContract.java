/*
 * Declares the my-fragment contract with one product page query. Its Model signature, a string map
 * in and a List of ProductBean out, is identical to findProductVoWithPage in the home and category
 * contracts. It has a matching View callback and a void Presenter trigger.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MyFragmentContract {
    public interface Model extends BaseModel {
        Observable<List<ProductBean>> findProductVoWithPage(Map<String, String> params);
    }

    public interface View extends BaseView {
        void findProductVoWithPageSuccess(List<ProductBean> data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void findProductVoWithPage(Map<String, String> params);
    }
}
