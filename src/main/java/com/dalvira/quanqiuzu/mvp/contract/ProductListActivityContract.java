/*
 * Declares the product list screen's model, view and presenter for one paged request. The
 * presenter's findAllProductVo takes the same string map as the Model's method, and the resulting
 * list reaches the View through findProductDBWithPageSuccess.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ProductListActivityContract {
    public interface Model extends BaseModel{
        Observable<List<ProductBean>> findAllProductVo(Map<String, String> params);
    }

    public interface View extends BaseView{
        /**
         * Receives the List<ProductBean> emitted by the Model's findAllProductVo, despite the
         * different name.
         */
        void findProductDBWithPageSuccess(List<ProductBean> data);
    }

    public static abstract class Presenter extends BasePresenter<ProductListActivityContract.View, ProductListActivityContract.Model> {
        public abstract void findAllProductVo(Map<String, String> params);
    }
}
