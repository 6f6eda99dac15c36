/*
 * Gives the Caller that z forwards calls to, chosen by an int type.
 */
package com.bytedance.sdk.openadsdk.z;

import com.bykv.vk.openvk.api.proto.Caller;

/**
 * Handed in by the ad SDK's plug-in through z.u(f_2). Gives the Caller for a type.
 */
public interface f_2 {
    Caller u(int type);
}
