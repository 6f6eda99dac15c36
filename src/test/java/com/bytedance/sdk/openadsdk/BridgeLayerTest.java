/*
 * Plays the plug-in's side against the bridge classes. The callers u and f_2 wrap a feed-ad
 * listener: for each typed call they run the matching listener callback, then the overridable hook
 * u. z is one shared instance whose call answers by type. Arguments travel in a ValueSet built by
 * values, keyed by position, and calls records every hit so the tests can assert order.
 */
package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.m.u.u.oe;
import com.bytedance.sdk.openadsdk.uy.u.u.f.f_2;
import com.bytedance.sdk.openadsdk.uy.u.u.f.u;
import com.bytedance.sdk.openadsdk.z.z;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sdk.proto.values.bridge.builder.impl.ValueSetBuilder;

/**
 * Plays the ad SDK's plug-in, which hands the bridge layer its listeners, callers and values.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeLayerTest {
    /**
     * Ordered log of listener callbacks and hook runs, compared against expected lists.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * z.u() hands out one shared instance; appSideBridgeServesThePlugIn checks this.
     */
    private final z adBridge = z.u();

    /**
     * Keys each argument by its index, so values(3, 4) puts int 3 at key 0 and int 4 at key 1.
     * Integer and Long go in as primitives so intValue and longValue can read them; anything else
     * goes in as an object.
     */
    private static ValueSet values(Object... values) {
        ValueSetBuilder builder = ValueSetBuilder.create();
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Integer) {
                builder.putInt(i, (Integer) values[i]);
            } else if (values[i] instanceof Long) {
                builder.putLong(i, (Long) values[i]);
            } else {
                builder.putObject(i, values[i]);
            }
        }
        return builder.build();
    }

    /**
     * Checks that the TTFeedAd given to the listener is an oe whose bridge is the same z passed at
     * key 0, then records the event.
     */
    private void ad(String event, TTFeedAd ad) {
        assertSame(adBridge, ((oe) ad).getBridge());
        calls.add(event);
    }

    @Test
    public void videoEventsReachTheVideoListener() {
        TTFeedAd.VideoAdListener listener = new TTFeedAd.VideoAdListener() {
            public void onVideoLoad(TTFeedAd ad) { ad("load", ad); }
            public void onVideoError(int errorCode, int extraCode) { calls.add("error " + errorCode + " " + extraCode); }
            public void onVideoAdStartPlay(TTFeedAd ad) { ad("start", ad); }
            public void onVideoAdPaused(TTFeedAd ad) { ad("pause", ad); }
            public void onVideoAdContinuePlay(TTFeedAd ad) { ad("continue", ad); }
            public void onProgressUpdate(long current, long duration) { calls.add("progress " + current + " " + duration); }
            public void onVideoAdComplete(TTFeedAd ad) { ad("complete", ad); }
        };
        // Overriding u captures the hook that the caller runs after the listener for every type,
        // known or not.
        u events = new u(listener) {
            @Override
            protected void u(int type, ValueSet valueSet, Class cls) {
                calls.add("hook " + type);
            }
        };
        // Each of these types carries the bridge at key 0 and maps to one callback: 161101 load,
        // 161103 pause, 161104 start, 161105 continue, 161107 complete. Every call returns null.
        for (int type : new int[]{161101, 161103, 161104, 161105, 161107}) {
            assertNull(events.call(type, values(adBridge), Object.class));
        }
        // 161102 reads two ints as the error and extra codes, so 3 and 4 give "error 3 4".
        assertNull(events.call(161102, values(3, 4), Object.class));
        // 161106 reads longs; values above the int range check that current and duration keep all
        // their digits.
        assertNull(events.call(161106, values(5_000_000_000L, 9_000_000_000L), Object.class));
        // An unknown type reaches only the hook, and call still returns null.
        assertNull(events.call(1, values(), Object.class));
        // For each type the listener fires before the hook.
        assertEquals(Arrays.asList("load", "hook 161101", "pause", "hook 161103", "start", "hook 161104",
                "continue", "hook 161105", "complete", "hook 161107", "error 3 4", "hook 161102",
                "progress 5000000000 9000000000", "hook 161106", "hook 1"), calls);

        calls.clear();
        // With a null listener even the hook is skipped, so calls stays empty.
        u noListener = new u(null) {
            @Override
            protected void u(int type, ValueSet valueSet, Class cls) {
                calls.add("hook " + type);
            }
        };
        assertNull(noListener.call(161101, values(adBridge), Object.class));
        assertEquals(0, calls.size());
    }

    @Test
    public void rewardCountDownReachesTheRewardListener() {
        // The reward listener takes one int, which 163101 reads from key 0: values(2) gives "count
        // down 2".
        TTFeedAd.VideoRewardListener listener = level -> calls.add("count down " + level);
        f_2 rewards = new f_2(listener) {
            @Override
            protected void u(int type, ValueSet valueSet, Class cls) {
                calls.add("hook " + type);
            }
        };
        assertNull(rewards.call(163101, values(2), Object.class));
        // Type 1 is unknown, so only the hook runs.
        assertNull(rewards.call(1, values(7), Object.class));
        assertEquals(Arrays.asList("count down 2", "hook 163101", "hook 1"), calls);

        calls.clear();
        // As with u, a null listener means neither the callback nor the hook runs.
        f_2 noListener = new f_2(null) {
            @Override
            protected void u(int type, ValueSet valueSet, Class cls) {
                calls.add("hook " + type);
            }
        };
        assertNull(noListener.call(163101, values(2), Object.class));
        assertEquals(0, calls.size());
    }

    @Test
    public void appSideBridgeServesThePlugIn() {
        assertSame(adBridge, z.u());
        // values() reports 5 under key 10000.
        assertEquals(5, adBridge.values().intValue(10000));
        // Type 3 returns the Context held by TTAppContextHolder, so it has to be set first.
        TTAppContextHolder.setContext(RuntimeEnvironment.getApplication());
        assertSame(RuntimeEnvironment.getApplication(), adBridge.call(3, values(), Context.class));

        // With the lookup cleared to null, type 4 and the type 10 lookup both return null instead
        // of throwing.
        adBridge.u((com.bytedance.sdk.openadsdk.z.f_2) null);
        assertNull(adBridge.call(4, values(), String.class));
        assertNull(adBridge.call(10, values(4), Caller.class));

        final Caller feed = new Caller() {
            @Override
            public <T> T call(int type, ValueSet valueSet, Class<T> cls) {
                calls.add(type + " " + valueSet.intValue(0) + " " + cls.getSimpleName());
                return cls.cast("done " + type);
            }
        };
        adBridge.u(new com.bytedance.sdk.openadsdk.z.f_2() {
            @Override
            public Caller u(int type) {
                // Only types 4 and 7 have callers; every other type gets null.
                return type == 4 ? feed : type == 7 ? adBridge : null;
            }
        });
        // Types 4 through 8 all reach feed, the type-4 caller, with their own type and values:
        // type 5 with values(50) logs "5 50 String" and returns "done 5".
        for (int type = 4; type <= 8; type++) {
            assertEquals("done " + type, adBridge.call(type, values(type * 10), String.class));
        }
        assertEquals(Arrays.asList("4 40 String", "5 50 String", "6 60 String", "7 70 String", "8 80 String"), calls);
        // Type 10 asks the lookup for the type at key 0 and returns that Caller, here z itself for
        // 7.
        assertSame(adBridge, adBridge.call(10, values(7), Caller.class));

        calls.clear();
        // Type 9 registers the EventListener at key 0; type 2 returns a u_2 whose u() and f() send
        // events 0 and 1 to it.
        adBridge.call(9, values((EventListener) (id, valueSet) -> calls.add("event " + id)), Object.class);
        com.bytedance.sdk.openadsdk.z.u.u_2 interaction = adBridge.call(2, values(), com.bytedance.sdk.openadsdk.z.u.u_2.class);
        interaction.u();
        interaction.f();
        assertEquals(Arrays.asList("event 0", "event 1"), calls);
        // A key 0 value that is not an EventListener leaves the interaction in place, and type 2
        // still returns the same object.
        adBridge.call(9, values("not a listener"), Object.class);
        assertSame(interaction, adBridge.call(2, values(), com.bytedance.sdk.openadsdk.z.u.u_2.class));
    }
}
