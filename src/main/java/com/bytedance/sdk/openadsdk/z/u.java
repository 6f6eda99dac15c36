/*
 * Holds a single u_2 listener with two callbacks; the setter replaces any earlier one and the
 * getter returns null until a listener is set.
 */
package com.bytedance.sdk.openadsdk.z;

/**
 * Holds the one interaction listener that z hands to the plug-in.
 */
public class u {
    private u_2 listener;

    public void u(u_2 listener) {
        this.listener = listener;
    }

    public u_2 u() {
        return listener;
    }

    public interface u_2 {
        void u();

        void f();
    }
}
