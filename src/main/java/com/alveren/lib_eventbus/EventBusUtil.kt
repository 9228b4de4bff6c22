/*
 * Wraps the default EventBus; register and unregister check isRegistered first, so repeated calls
 * are skipped.
 */
package com.alveren.lib_eventbus

import org.greenrobot.eventbus.EventBus

class EventBusUtil {
    companion object {
        fun register(subscriber: Any) {
            if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
        }

        fun unregister(subscriber: Any) {
            if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
        }

        fun post(msg: EventMsg) {
            EventBus.getDefault().post(msg)
        }
    }
}
