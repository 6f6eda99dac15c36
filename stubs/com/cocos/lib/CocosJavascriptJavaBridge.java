package com.cocos.lib;

import android.util.Log;

/**
 * Stand-in for the engine's script bridge: there is no script engine here, so the script is
 * logged under the tag "CocosJavascriptJavaBridge".
 */
public class CocosJavascriptJavaBridge {
    /**
     * The script is never run, unlike Cocos, which evaluates it in the engine's script context.
     */
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", script);
    }
}
