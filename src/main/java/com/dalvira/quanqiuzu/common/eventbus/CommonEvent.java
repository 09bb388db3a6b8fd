/*
 * Immutable event value: the constructor sets tag and message once, and only getters read them
 * back, so receivers cannot change an event.
 */
package com.dalvira.quanqiuzu.common.eventbus;

/**
 * EventBus 通用事件：tag 区分事件，message 携带内容
 */
public class CommonEvent {
    private String tag;
    private String message;

    public CommonEvent(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }
}
