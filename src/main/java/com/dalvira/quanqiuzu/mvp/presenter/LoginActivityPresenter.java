/*
 * Runs the login screen's network requests: each public method starts one request on the model,
 * subscribes to it, and hands the decoded reply or the error message back to the view through a
 * matching callback. The presenter keeps no state between calls, so any sequence, such as feeding
 * one reply's data into a later request, has to be arranged by the view. Every subscriber is built
 * with the base presenter's composite disposable. Every callback first checks that a view is still
 * attached, so a reply that arrives after the view has gone is ignored.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.bean.LoginBean;
import com.dalvira.quanqiuzu.bean.LoginTypeBean;
import com.dalvira.quanqiuzu.bean.ProtocolBean;
import com.dalvira.quanqiuzu.bean.WechatAppInfoBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.LoginActivityContract;

import java.util.List;
import java.util.Map;

public class LoginActivityPresenter extends LoginActivityContract.Presenter {

    @Override
    public void findProtocol(String type) {
        mModel.findProtocol(type).subscribe(new RxSubscriber<ProtocolBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(ProtocolBean data) {
                // getView() is checked inside each callback rather than once when subscribing
                // because the reply comes later, and the view may have detached by then.
                if (getView() != null) {
                    getView().findProtocolSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) {
                    getView().onErrorTip(message);
                }
            }
        });
    }

    @Override
    public void getCode(String mobile) {
        // The mobile string is passed to the model unchecked, so any format check has to happen in
        // the view before this call.
        mModel.getCode(mobile).subscribe(new RxSubscriber<LoginBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(LoginBean data) {
                if (getView() != null) {
                    getView().getCodeSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) {
                    // Unlike most error paths in this class, this one calls the two-argument
                    // onErrorTip with 1, while login passes 2, so the view can tell which of these
                    // two requests failed.
                    getView().onErrorTip(message, 1);
                }
            }
        });
    }

    @Override
    public void login(Map<String, String> mMap) {
        // The map is handed to the model as given; this presenter adds, checks or removes no keys,
        // so the caller must fill in every field the request needs.
        mModel.login(mMap).subscribe(new RxSubscriber<LoginBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(LoginBean data) {
                if (getView() != null) {
                    getView().loginSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) {
                    getView().onErrorTip(message, 2);
                }
            }
        });
    }


    @Override
    public void getAliLoginUrl() {
        // Takes no arguments; the reply arrives as a LoginBean, the same type that login and
        // thirdLogin deliver.
        mModel.getAliLoginUrl().subscribe(new RxSubscriber<LoginBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(LoginBean data) {
                if (getView() != null) {
                    getView().getAliLoginUrlSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) {
                    getView().onErrorTip(message);
                }
            }
        });
    }

    @Override
    public void weChatLoginGetAppId() {
        mModel.weChatLoginGetAppId().subscribe(new RxSubscriber<WechatAppInfoBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(WechatAppInfoBean data) {
                if (getView() != null) {
                    getView().weChatLoginGetAppIdSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) {
                    getView().onErrorTip(message);
                }
            }
        });
    }

    @Override
    public void weChatLoginAccessToken(String code) {
        // code is forwarded unchanged, and the reply has the same WechatAppInfoBean type as
        // weChatLoginGetAppId, though it goes to a different view callback.
        mModel.weChatLoginAccessToken(code).subscribe(new RxSubscriber<WechatAppInfoBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(WechatAppInfoBean data) {
                if (getView() != null) {
                    getView().weChatLoginAccessTokenSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) {
                    getView().onErrorTip(message);
                }
            }
        });
    }

    @Override
    public void findUserLoginType() {
        // The list is forwarded as one object, with no filtering or copying in this presenter.
        mModel.findUserLoginType().subscribe(new RxSubscriber<List<LoginTypeBean>>(getCompositeDisposable()) {
            @Override
            protected void _onNext(List<LoginTypeBean> data) {
                if (getView() != null) {
                    getView().findUserLoginTypeSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) {
                    getView().onErrorTip(message);
                }
            }
        });
    }

    @Override
    public void thirdLogin(String userKey, String userLoginType) {
        // userKey and userLoginType go to the model in that order, and success is reported through
        // thirdLoginSuccess rather than loginSuccess.
        mModel.thirdLogin(userKey, userLoginType).subscribe(new RxSubscriber<LoginBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(LoginBean data) {
                if (getView() != null) {
                    getView().thirdLoginSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) {
                    getView().onErrorTip(message);
                }
            }
        });
    }

    @Override
    public void isCertification() {
        // The same certification request is made by other presenters in this package; here its
        // result goes to this screen's isCertificationSuccess.
        mModel.isCertification().subscribe(new RxSubscriber<CertificationBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(CertificationBean data) {
                if (getView() != null) {
                    getView().isCertificationSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) {
                    getView().onErrorTip(message);
                }
            }
        });
    }


}
