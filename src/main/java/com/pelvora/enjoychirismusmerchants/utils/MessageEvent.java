/*
 * Pairs a text message with an integer event code in one event object.
 */
package com.pelvora.enjoychirismusmerchants.utils;

/**
 * EventBus 事件，type 为事件码
 */
public class MessageEvent {

    public String message;
    public int type;

    public MessageEvent(String message, int type) {
        this.message = message;
        this.type = type;
    }
}
