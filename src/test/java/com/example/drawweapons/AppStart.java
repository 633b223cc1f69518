/*
 * Runs the app's real start path under Robolectric and prints each step. It starts with the
 * launcher activity from the package manager, then the second resume that opens the next activity.
 * Then it drives the counter stream and the preferences channel by hand through the handlers the
 * Flutter activity holds. Results are printed rather than asserted; MainActivityTest and
 * TrangAcTest hold the checks.
 */
package com.example.drawweapons;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.example.drawweapons.timer.TimerPlugin;

import d.b.b.a.g;
import d.b.b.a.h;
import d.b.b.a.i;
import io.flutter.app.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's app start, not a test: Robolectric hosts the app as Android would, and this class
 * plays the host's part (launch, lifecycle) and the Dart side's part (the channels).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher: " + launch.getComponent().getClassName());
        ActivityController<? extends Activity> launcher = Robolectric.buildActivity(activity(launch), launch).setup();
        // peek leaves the queue as it is, so this only shows that nothing was started on the first
        // resume, where TrangAcTest asserts null.
        System.out.println("first resume, started: " + shadowOf(launcher.get()).peekNextStartedActivity());
        // Leaving and coming back is what makes the launcher start the next activity and finish,
        // as TrangAcTest checks.
        launcher.pause().resume();
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        System.out.println("back from the ad screen, started: " + next.getComponent().getClassName()
                + ", launcher finishing: " + launcher.get().isFinishing());
        // The started activity is built from its own intent and cast to a_2, whose a(name) gives
        // back the handler set through g or i under that channel name.
        a_2 flutter = (a_2) Robolectric.buildActivity(activity(next), next).setup().get();

        g.StreamHandler counter = flutter.a(TimerPlugin.EVENT_CHANNEL);
        List<Object> ticks = new ArrayList<>();
        // The lambda is the event sink; it only records and prints each tick.
        counter.a(null, tick -> {
            ticks.add(tick);
            System.out.println(TimerPlugin.EVENT_CHANNEL + " tick: " + tick);
        });
        // Polls for up to five seconds of wall time. The sleep lets the Timer thread run, and
        // idling the main looper runs whatever it posted there. With ticks one second apart, three
        // arrive after about three seconds.
        for (long end = System.currentTimeMillis() + 5000; ticks.size() < 3 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Cancelling stops the Timer so its thread doesn't keep ticking after the run.
        counter.b(null);

        i.c preferences = flutter.a(TimerPlugin.CHANNEL);
        // The value is boxed to an Integer, which the handler reads with call.<Integer>a.
        invoke(preferences, "saveInt", Map.of("key", "level", "value", 12));
        invoke(preferences, "getInt", Map.of("key", "level"));
        // A key never saved reads back the stored default, 0 in MainActivityTest.
        invoke(preferences, "getInt", Map.of("key", "never saved"));
        // An unknown method goes to the not-implemented branch of the result.
        invoke(preferences, "vibrate", Map.of());
    }

    /**
     * Resolves the component's class by name; Class.forName throws when the class is not on the
     * classpath, and asSubclass throws when it is not an Activity.
     */
    private static Class<? extends Activity> activity(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /**
     * Prints whichever result branch the handler calls; TimerPlugin answers before returning, so
     * the lines appear in call order.
     */
    private static void invoke(i.c channel, String method, Map<String, Object> arguments) {
        channel.a(new h(method, arguments), new i.d() {
            @Override
            public void a(Object value) {
                System.out.println(TimerPlugin.CHANNEL + " " + method + arguments + " -> " + value);
            }

            @Override
            public void a() {
                System.out.println(TimerPlugin.CHANNEL + " " + method + arguments + " -> not implemented");
            }
        });
    }
}
