/*
 * Callbacks a view implements so a presenter can report failures as text.
 */
package com.dalvira.quanqiuzu.mvp.base;

public interface BaseView {
    void onErrorTip(String msg,int num);
    void onErrorTip(String msg);//失败提示信息
}
