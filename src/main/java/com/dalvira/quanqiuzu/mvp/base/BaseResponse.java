/*
 * Generic server envelope with bean-style accessors. isSuccess compares only code with 200, so a
 * success may still carry null data or a null msg.
 */
package com.dalvira.quanqiuzu.mvp.base;

/**
 * 服务器返回的统一格式: code 为 200 时成功, msg 为提示信息, data 为数据
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
