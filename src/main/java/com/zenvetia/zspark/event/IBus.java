/*
 * Abstracts an event bus: objects register and unregister, and tagged events are sent through post
 * or postSticky.
 */
package com.zenvetia.zspark.event;

/**
 * 提高可扩展性，采用可适配的Bus模式
 */

public interface IBus {

    void register(Object object);

    void unregister(Object object);

    void post(IBus.IEvent event);

    void postSticky(IBus.IEvent event);

    interface IEvent {
        int getTag();
    }
}
