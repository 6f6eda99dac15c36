package com.bytedance.sdk.openadsdk.z;

/**
 * Holds the one interaction listener that z hands to the plug-in.
 */
public class u {
    private u_2 f;

    public void u(u_2 listener) {
        this.f = listener;
    }

    public u_2 u() {
        return f;
    }

    public interface u_2 {
        void u();

        void f();
    }
}
