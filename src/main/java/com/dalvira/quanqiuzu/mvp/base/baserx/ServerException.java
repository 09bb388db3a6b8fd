/*
 * Checked exception that carries a numeric status code with its message. RxSubscriber treats code
 * 1 as success.
 */
package com.dalvira.quanqiuzu.mvp.base.baserx;

public class ServerException extends Exception {
    public int statusCode;

    public ServerException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
