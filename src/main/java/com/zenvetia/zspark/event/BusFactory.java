/*
 * Wraps greenrobot's default EventBus behind IBus, handing out one shared wrapper that is made on
 * first use. Every call goes to EventBus.getDefault(), so subscribers registered here share one
 * bus with any other code that uses the default bus.
 */
package com.zenvetia.zspark.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands out the app's event bus, an IBus over EventBus.
 */
public class BusFactory {
    private static IBus bus;

    /**
     * Synchronized so that two threads calling at once cannot each create a wrapper.
     */
    public static synchronized IBus getBus() {
        if (bus == null) {
            bus = new EventBusImpl();
        }
        return bus;
    }

    private static class EventBusImpl implements IBus {

        @Override
        public void register(Object object) {
            // The check makes a repeated register do nothing, since EventBus throws when the same
            // object is registered twice.
            if (!EventBus.getDefault().isRegistered(object)) {
                EventBus.getDefault().register(object);
            }
        }

        @Override
        public void unregister(Object object) {
            // Objects that were never registered are skipped.
            if (EventBus.getDefault().isRegistered(object)) {
                EventBus.getDefault().unregister(object);
            }
        }

        @Override
        public void post(IBus.IEvent event) {
            EventBus.getDefault().post(event);
        }

        @Override
        public void postSticky(IBus.IEvent event) {
            EventBus.getDefault().postSticky(event);
        }
    }
}
