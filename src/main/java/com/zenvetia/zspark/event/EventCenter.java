/*
 * Carries a bus event: an integer code, optional data of any type, and a list position that stays
 * 0 unless the three-argument constructor is used.
 */
package com.zenvetia.zspark.event;

/**
 * 事件类
 */
public class EventCenter<T> implements IBus.IEvent {
    private int eventCode = -1;
    private T data;
    private int position;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public EventCenter(int eventCode, T data, int position) {
        this.data = data;
        this.eventCode = eventCode;
        this.position = position;
    }

    public EventCenter(int eventCode) {
        // Delegates with null data, so getData returns null.
        this(eventCode, null);
    }

    /**
     * 获取事件的标识
     *
     * @return
     */
    public int getEventCode() {
        return eventCode;
    }

    /**
     * 获取事件的数据
     *
     * @return
     */
    public T getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int getTag() {
        // Every EventCenter reports tag 10, whatever its event code.
        return 10;
    }
}
