/*
 * Uploads identity images as multipart request bodies, then submits real-name details as a string
 * map, reporting each outcome to the view. Results and error messages reach the view only while
 * getView() is non-null, and both subscriptions use the presenter's composite disposable.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.UploadImageBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.AuthenticationActivityContract;

import java.util.Map;

import okhttp3.RequestBody;

public class AuthenticationActivityPresenter extends AuthenticationActivityContract.Presenter {

    @Override
    public void uploadImg(int what, Map<String, RequestBody> params) {
        mModel.uploadImg(params).subscribe(new RxSubscriber<UploadImageBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(UploadImageBean uploadImageBean) {
                if (getView() != null) getView().uploadImgSuccess(what, uploadImageBean);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message);
            }
        });
    }

    @Override
    public void autonym(Map<String, String> options) {
        mModel.autonym(options).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onNext(String s) {
                if (getView() != null) getView().autonymSuccess(s);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message);
            }
        });
    }
}
