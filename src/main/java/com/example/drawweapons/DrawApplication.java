/*
 * Keeps a static reference to the application object, set in onCreate, so code with no Context at
 * hand (PreferenceHelper.getDefaultInstance) can reach one. It is null until onCreate has run.
 */
package com.example.drawweapons;

import android.content.Context;

import io.flutter.app.FlutterApplication;

public class DrawApplication extends FlutterApplication {
    static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
