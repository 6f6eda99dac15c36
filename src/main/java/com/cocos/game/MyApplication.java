/*
 * Stores the Application instance in a static field on create, so code without a Context can reach
 * it; getApplication returns null before onCreate has run.
 */
package com.cocos.game;

import android.app.Application;

public class MyApplication extends Application {
    private static MyApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static MyApplication getApplication() {
        return application;
    }
}
