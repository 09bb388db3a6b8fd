/*
 * Declares the wallet contract: a single parameterless wallet call that yields one WalletBean,
 * which goes to walletSuccess, with a void Presenter trigger of the same name.
 */
package com.dalvira.quanqiuzu.mvp.contract;

import com.dalvira.quanqiuzu.bean.WalletBean;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;

import io.reactivex.Observable;

public class MyWalletActivityContract {
    public interface Model extends BaseModel {
        Observable<WalletBean> wallet();
    }

    public interface View extends BaseView {
        void walletSuccess(WalletBean data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void wallet();
    }
}
