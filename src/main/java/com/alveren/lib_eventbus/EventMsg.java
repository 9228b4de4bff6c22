/*
 * Holds a tag string and an untyped payload, set once at construction, for posting through
 * EventBusUtil.
 */
package com.alveren.lib_eventbus;

/**
 * EventBus 消息
 */
public class EventMsg {
    private final String tag;
    private final Object obj;

    public EventMsg(String tag, Object obj) {
        this.tag = tag;
        this.obj = obj;
    }

    public String getTag() {
        return tag;
    }

    public Object getObj() {
        return obj;
    }
}
