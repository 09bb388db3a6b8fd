/*
 * Declares the category fragment contract. It has a product page query, driven by a string map,
 * that yields a List of ProductBean. It also has a parameterless fetch of all product types, which
 * returns a single AllProductTypeBean rather than a list. Each call has a View Success callback
 * with the same result type and a void Presenter trigger taking the same arguments.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.AllProductTypeBean;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class CategoryFragmentContract {
    public interface Model extends BaseModel {
        Observable<List<ProductBean>> findProductVoWithPage(Map<String, String> params);

        Observable<AllProductTypeBean> findAllProductType();
    }

    public interface View extends BaseView {
        void findProductVoWithPageSuccess(List<ProductBean> data);

        void findAllProductTypeSuccess(AllProductTypeBean data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void findProductVoWithPage(Map<String, String> params);

        public abstract void findAllProductType();
    }
}
