/*
 * RxJava Observer base class that hands results to the _onNext and _onError hooks. When a
 * CompositeDisposable is given, onSubscribe adds the subscription to it. A completed or failed
 * stream disposes its own subscription through disposeIt. onError maps failures to text: no
 * network gives one fixed message, a ServerException gives its own message, and anything else
 * gives a general error.
 */
package com.dalvira.quanqiuzu.mvp.base.baserx;

import com.blankj.utilcode.util.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class RxSubscriber<T> implements Observer<T> {
    private final CompositeDisposable compositeDisposable;
    private Disposable disposable;
    /**
     * Receives a readable message from onError and is not given the original Throwable.
     */
    protected abstract void _onError(String message);

    protected abstract void _onNext(T t);

    public void _onComplete(){}

    @Override
    public void onComplete() {
        _onComplete();
        disposeIt();
    }

    public RxSubscriber(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is kept so that disposeIt can end this subscription even when no
        // composite was supplied.
        this.disposable = d;
        //RXJava 订阅事件添加进CompositeDisposable
        if (this.compositeDisposable != null){
            compositeDisposable.add(disposable);
        }
    }
    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The connectivity check runs first, so while offline even a ServerException yields the
        // network message.
        if (!NetworkUtils.isConnected()) {
            _onError("网络不可用,请检查你的网络");
        } else if (e instanceof ServerException) {
            // Status 1 is treated as success. For example, new ServerException(1, "x") reaches
            // _onNext(null), so _onNext implementations must accept null, while any other status
            // shows the exception message.
            if (((ServerException) e).statusCode != 1)_onError(e.getMessage());
            else _onNext(null);
        } else {
            _onError("网络访问错误，请稍后再试");
        }
        disposeIt();
    }

    /**
     * 解除订阅
     */
    private void disposeIt() {
        // The guard means a repeated call, or one after an outside dispose, does nothing. Nulling
        // the field makes later calls skip immediately.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}
