/*
 * Flutter host activity. After the superclass setup, onCreate calls d.b.c.a_2.a and starts
 * Crashlytics through f.a. It then registers the timer plugin's method and event channels on this
 * activity, so the plugin must exist before either setUp call.
 */
package com.example.drawweapons;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.example.drawweapons.timer.TimerPlugin;

import d.a.a.a.f;

public class MainActivity extends io.flutter.app.a_2 {
    TimerPlugin timerPlugin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.b.c.a_2.a(this);
        timerPlugin = new TimerPlugin();
        f.a(this, new Crashlytics());
        timerPlugin.setUpChannel(this);
        timerPlugin.setUpEventChannel(this);
    }

}
