/*
 * Declares the identity authentication contract: an image upload sent as OkHttp RequestBody parts,
 * and an autonym call taking a string map.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.UploadImageBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class AuthenticationActivityContract {
    public interface Model extends BaseModel {
        Observable<UploadImageBean> uploadImg(Map<String, RequestBody> params);

        Observable<String> autonym(Map<String, String> params);
    }

    public interface View extends BaseView {
        void uploadImgSuccess(int type, UploadImageBean data);

        void autonymSuccess(String data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * The int type is not part of the Model call. The presenter must therefore keep it and
         * hand it back in uploadImgSuccess so the View can tell which upload finished.
         */
        public abstract void uploadImg(int type, Map<String, RequestBody> params);

        public abstract void autonym(Map<String, String> params);
    }
}
