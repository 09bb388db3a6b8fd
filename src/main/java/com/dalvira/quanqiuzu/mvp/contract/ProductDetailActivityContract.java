/*
 * Declares the product detail screen's model, view and presenter. Model methods return RxJava
 * Observables for product details, SKU configs, stock, certification, favourite state and a paged
 * product list. The Presenter mirrors each Model method as an abstract void method with the same
 * parameters. The View gets each result in the matching "Success" callback, and no failure
 * callback is declared here.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.bean.EnshrineBean;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.bean.ProductDetailBean;
import com.dalvira.quanqiuzu.bean.ProductSkuBean;
import com.dalvira.quanqiuzu.bean.ProductSkuRepositoryBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ProductDetailActivityContract {
    public interface Model extends BaseModel {
        Observable<ProductDetailBean> findProductDetails(String productId);

        /**
         * Returns a list of ProductSkuBean for the product, not a single bean.
         */
        Observable<List<ProductSkuBean>> findAppConfigs(String productId);

        Observable<CertificationBean> isCertification();

        Observable<EnshrineBean> isEnshrine(String productId);

        /**
         * The boolean concern is passed alongside productId, and the reply is reduced to a message
         * string for collectManageSuccess.
         */
        Observable<String> collectManage(boolean concern,String productId);

        /**
         * The only lookup here that needs an skuCode as well as productId; the others key on
         * productId alone or take no argument.
         */
        Observable<List<ProductSkuRepositoryBean>> findRepository(String productId, String skuCode);

        /**
         * Paging and filter values travel as string pairs in the map, so their keys must be the
         * ones the request expects.
         */
        Observable<List<ProductBean>> findProductVoWithPage(Map<String, String> params);
    }

    public interface View extends BaseView {
        void findProductDetailsSuccess(ProductDetailBean data);

        void findAppConfigsSuccess(List<ProductSkuBean> data);

        void isCertificationSuccess(CertificationBean data);

        void isEnshrineSuccess(EnshrineBean data);

        void collectManageSuccess(String message);

        void findRepositorySuccess(List<ProductSkuRepositoryBean> data);

        void findProductVoWithPageSuccess(List<ProductBean> data);
    }

    public static abstract class Presenter extends BasePresenter<ProductDetailActivityContract.View, ProductDetailActivityContract.Model> {
        public abstract void findProductDetails(String productId);

        public abstract void findAppConfigs(String productId);

        public abstract void isCertification();

        public abstract void isEnshrine(String productId);

        public abstract void collectManage(boolean concern,String productId);

        public abstract void findRepository(String productId, String skuCode);

        /**
         * Takes the same map that findProductVoWithPage on the Model takes, under the name map.
         */
        public abstract void findProductVoWithPage(Map<String ,String> map);
    }
}
