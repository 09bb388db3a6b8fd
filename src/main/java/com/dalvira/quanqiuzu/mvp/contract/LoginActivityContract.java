/*
 * Declares the login screen contract. It covers code-based login, third-party login and the
 * lookups around them: available login types, a protocol by type, and certification status. Each
 * of the nine Model calls has a matching View Success callback and a Presenter trigger with the
 * same arguments. Several results share a type: LoginBean for getAliLoginUrl, thirdLogin, login
 * and getCode, and WechatAppInfoBean for both WeChat calls. The View can tell these apart only by
 * which callback fires.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.bean.LoginBean;
import com.dalvira.quanqiuzu.bean.LoginTypeBean;
import com.dalvira.quanqiuzu.bean.ProtocolBean;
import com.dalvira.quanqiuzu.bean.WechatAppInfoBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class LoginActivityContract {
    public interface Model extends BaseModel {
        Observable<LoginBean> getAliLoginUrl();

        /**
         * userLoginType tells the server which provider issued the userKey; both values go through
         * unchanged.
         */
        Observable<LoginBean> thirdLogin(String userKey, String userLoginType);

        /**
         * Takes a code string and returns WechatAppInfoBean, the same type that
         * weChatLoginGetAppId emits.
         */
        Observable<WechatAppInfoBean> weChatLoginAccessToken(String code);

        Observable<CertificationBean> isCertification();

        Observable<LoginBean> login(Map<String, String> params);

        /**
         * Emits a list, so the View receives every login type at once in findUserLoginTypeSuccess.
         */
        Observable<List<LoginTypeBean>> findUserLoginType();

        Observable<LoginBean> getCode(String mobile);

        Observable<ProtocolBean> findProtocol(String type);

        Observable<WechatAppInfoBean> weChatLoginGetAppId();
    }

    public interface View extends BaseView {
        void getAliLoginUrlSuccess(LoginBean data);

        void thirdLoginSuccess(LoginBean data);

        void weChatLoginAccessTokenSuccess(WechatAppInfoBean data);

        void isCertificationSuccess(CertificationBean data);

        void loginSuccess(LoginBean data);

        void findUserLoginTypeSuccess(List<LoginTypeBean> data);

        void getCodeSuccess(LoginBean data);

        void findProtocolSuccess(ProtocolBean data);

        void weChatLoginGetAppIdSuccess(WechatAppInfoBean data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAliLoginUrl();

        public abstract void thirdLogin(String userKey, String userLoginType);

        public abstract void weChatLoginAccessToken(String code);

        public abstract void isCertification();

        public abstract void login(Map<String, String> params);

        public abstract void findUserLoginType();

        public abstract void getCode(String mobile);

        public abstract void findProtocol(String type);

        public abstract void weChatLoginGetAppId();
    }
}
