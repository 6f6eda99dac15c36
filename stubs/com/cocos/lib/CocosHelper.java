/*
 * Runs the task on the calling thread before returning, unlike Cocos, which queues it to run later
 * on the game thread.
 */
package com.cocos.lib;

/**
 * Stand-in for the engine's helper: there is no game thread here, so the task runs at once.
 */
public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        runnable.run();
    }
}
