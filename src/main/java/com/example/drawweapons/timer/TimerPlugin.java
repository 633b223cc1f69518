/*
 * Bridges two channels on one messenger. Listening on the event channel starts a java.util.Timer
 * that runs a CounterTask with this plugin and the sink each second, and cancel stops it. The
 * method channel stores and reads integers through PreferenceHelper. counter and handler are
 * package-visible, within reach of the task, and the tests expect ticks "1", "2", "3" on the main
 * thread.
 */
package com.example.drawweapons.timer;

import android.os.Handler;
import android.os.Looper;

import com.example.drawweapons.timer.prefs.PreferenceHelper;

import java.util.Timer;

import d.b.b.a.g;
import d.b.b.a.h;
import d.b.b.a.i;
import io.flutter.app.a_2;

/**
 * The Dart side's timer: a counter stream on EVENT_CHANNEL, and saveInt / getInt on CHANNEL.
 */
public class TimerPlugin {
    public static final String CHANNEL = "com.example.drawweapons/preferences";
    public static final String EVENT_CHANNEL = "com.example.drawweapons/counter";

    int counter;
    final Handler handler = new Handler(Looper.getMainLooper());
    private Timer timer;

    public void setUpEventChannel(a_2 activity) {
        new g(activity, EVENT_CHANNEL).a(new g.StreamHandler() {
            @Override
            public void a(Object arguments, g.EventSink events) {
                timer = new Timer();
                // The first run comes one second after listen, then one every second. Each listen
                // needs a new Timer, since a cancelled Timer can't be scheduled again.
                timer.schedule(new CounterTask(TimerPlugin.this, events), 1000, 1000);
            }

            @Override
            public void b(Object arguments) {
                timer.cancel();
            }
        });
    }

    public void setUpChannel(a_2 activity) {
        new i(activity, CHANNEL).a((h call, i.d result) -> {
            switch (call.a) {
                case "saveInt":
                    PreferenceHelper.getDefaultInstance().saveInt(call.a("key"), call.<Integer>a("value"));
                    // saveInt answers null as its success value.
                    result.a(null);
                    break;
                case "getInt":
                    result.a(PreferenceHelper.getDefaultInstance().getInt(call.a("key")));
                    break;
                default:
                    // Other method names get the not-implemented answer.
                    result.a();
            }
        });
    }
}
