/*
 * Base presenter that holds one model and a weakly referenced view, plus a CompositeDisposable for
 * RxJava subscriptions. setVM wires the view and model and then calls onStart, so subclasses
 * override onStart to begin work once both are set. onDestroy clears the subscriptions and drops
 * the view and model. After it runs, getView and getCompositeDisposable return null.
 */
package com.dalvira.quanqiuzu.mvp.base;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<T,E> {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();//管理RxJava，主要针对RxJava使用
    public E mModel;
    public Reference<T> mViewRef; //View接口类型的弱引用,当内存不足的时候，GC（垃圾回收）会回收弱引用,防止内存泄漏

    /**
     * The fields are assigned before onStart runs, so an onStart override can already use getView
     * and mModel.
     */
    public void setVM(T v, E m) {
        this.mViewRef = new WeakReference<>(v);
        this.mModel = m;
        onStart();
    }
    public void onStart(){}

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * Returns null when setVM was never called, when onDestroy has run, or when the view has been
     * collected.
     */
    public T getView(){
        return mViewRef != null ? mViewRef.get() : null;
    }

    /**
     * Calling this twice is harmless, because each block is guarded by a null check and then nulls
     * its field.
     */
    public void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable = null;
        }
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
            mModel = null;
            System.gc();
        }
    }
}
