/*
 * Declares the home fragment contract with four independent loads: a product page query, a banner
 * list, the product types returned by findProductType1, and a protocol looked up by a type string.
 * Only the product query and the protocol lookup take arguments; the other two are parameterless.
 * Each Model call has a View callback named after it with Success that takes the same result type.
 * The Presenter repeats the Model arguments with void returns.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.BannerBean;
import com.dalvira.quanqiuzu.bean.PrimaryTypeBean;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.bean.ProtocolBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class HomeFragmentContract {
    public interface Model extends BaseModel {
        Observable<List<ProductBean>> findProductVoWithPage(Map<String, String> params);

        Observable<List<BannerBean>> findAllAdvertising();

        Observable<List<PrimaryTypeBean>> findProductType1();

        Observable<ProtocolBean> findProtocol(String type);
    }

    public interface View extends BaseView {
        void findProductVoWithPageSuccess(List<ProductBean> data);

        void findAllAdvertisingSuccess(List<BannerBean> data);

        void findProductType1Success(List<PrimaryTypeBean> data);

        void findProtocolSuccess(ProtocolBean data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void findProductVoWithPage(Map<String, String> params);

        public abstract void findAllAdvertising();

        public abstract void findProductType1();

        public abstract void findProtocol(String type);
    }
}
