/*
 * Holds one process-wide Bridge that answers numbered requests. Type 2 returns what
 * listenerHolder.u() yields, type 3 the application context, types 4 to 8 and 10 go to the callers
 * object set through u(f_2), and type 9 registers an EventListener. u() creates the instance
 * lazily with double-checked locking on a volatile field. The caller-based types return null until
 * u(f_2) has been called. values() builds a fresh set on every call, holding the int 5 under key
 * 10000.
 */
package com.bytedance.sdk.openadsdk.z;

import sdk.proto.values.bridge.builder.impl.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;

public final class z implements Bridge {
    /**
     * volatile makes the fully built instance visible to other threads once the unlocked null
     * check in u() sees it set.
     */
    private static volatile z instance;
    private f_2 callers;
    private u listenerHolder;

    private z() {
        listenerHolder = new u();
    }

    public static z u() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized (z.class) {
                if (instance == null) {
                    instance = new z();
                }
            }
        }

        return instance;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> cls) {
        switch (type) {
            case 2:
                return (T) listenerHolder.u();
            case 3:
                return (T) TTAppContextHolder.getContext();
            case 4:
                // Types 4 to 8 all go through callers.u(4). The result is null when callers is unset
                // or that lookup returns null.
                if (callers != null) {
                    Caller feedRewardCall = callers.u(4);
                    if (feedRewardCall != null) {
                        return feedRewardCall.call(type, valueSet, cls);
                    }
                }
                break;
            case 5:
            case 6:
            case 7:
                if (callers != null) {
                    Caller feedRewardCall = callers.u(4);
                    if (feedRewardCall != null) {
                        return feedRewardCall.call(type, valueSet, cls);
                    }
                }
                break;
            case 8:
                if (callers != null) {
                    Caller feedRewardCall = callers.u(4);
                    if (feedRewardCall != null) {
                        return feedRewardCall.call(type, valueSet, cls);
                    }
                }
                break;
            case 9:
                // Objects that are not an EventListener, including null, are ignored, and the call
                // returns null.
                Object listenerObject = valueSet.objectValue(0, Object.class);
                if (listenerObject instanceof EventListener) {
                    EventListener listener = (EventListener) listenerObject;
                    u(listener);
                }
                break;
            case 10:
                if (callers != null) {
                    // The int at index 0 is passed to callers.u and its result is returned as is,
                    // whereas types 4 to 8 always pass 4.
                    return (T) callers.u(valueSet.intValue(0));
                }
                break;
        }

        return null;
    }

    @Override
    public ValueSet values() {
        ValueSetBuilder set = ValueSetBuilder.create();
        set.putInt(10000, 5);

        return set.build();
    }

    public void u(f_2 callers) {
        this.callers = callers;
    }

    /**
     * Wraps the listener in a u.u_2 whose u() sends event 0 and whose f() sends event 1, both with
     * null data, and hands it to listenerHolder.
     */
    private void u(final EventListener listener) {
        u.u_2 interaction = new u.u_2() {

            @Override
            public void u() {
                listener.onEvent(0, null);
            }

            @Override
            public void f() {
                listener.onEvent(1, null);
            }
        };
        listenerHolder.u(interaction);
    }
}
