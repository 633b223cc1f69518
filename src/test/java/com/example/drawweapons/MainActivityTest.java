/*
 * Checks MainActivity's wiring under Robolectric. A freshly set-up activity hands out the counter
 * and preferences handlers by channel name, and its start folds native crash folders under
 * files/crashlytics into the newest session through the Crashlytics stubs. Channel tests call the
 * handlers directly with a hand-built method call and a result that records its answer.
 */
package com.example.drawweapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.drawweapons.timer.TimerPlugin;

import d.b.b.a.g;
import d.b.b.a.h;
import d.b.b.a.i;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Marker answer stored when the handler reports not implemented, distinct from any value
     * getInt returns.
     */
    private static final String NOT_IMPLEMENTED = "not implemented";

    /**
     * setup() runs create, start and resume, so each test gets a new activity with its channels
     * registered and its start-up work done.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void counterStreamTicksOnTheMainThreadUntilCancelled() throws Exception {
        g.StreamHandler stream = start().a(TimerPlugin.EVENT_CHANNEL);
        List<Object> events = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        stream.a(null, event -> {
            events.add(event);
            threads.add(Thread.currentThread());
        });
        // Waits at most five seconds of wall time for three ticks; the sleep lets the Timer thread
        // fire and idle() runs what it posted to the main looper.
        for (long end = System.currentTimeMillis() + 5000; events.size() < 3 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        stream.b(null);
        assertEquals(Arrays.asList("1", "2", "3"), events);
        // Every event must have been delivered on the main looper's thread, not the Timer thread.
        assertTrue(threads.stream().allMatch(t -> t == Looper.getMainLooper().getThread()));
        // After cancel, 1.5 seconds spans more than one 1000 ms period, so a timer still running
        // would have added a fourth event.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, events.size());
    }

    @Test
    public void preferencesChannelSavesReadsAndRefusesUnknownMethods() {
        i.c channel = start().a(TimerPlugin.CHANNEL);
        Map<String, Object> save = new HashMap<>();
        save.put("key", "best");
        save.put("value", 42);
        call(channel, "saveInt", save);
        // The same map still holds key best, so getInt reads back 42; the extra value entry is
        // ignored.
        assertEquals(42, call(channel, "getInt", save));
        save.put("key", "never saved");
        // A key never saved reads as 0.
        assertEquals(0, call(channel, "getInt", save));
        // getString is not handled by TimerPlugin, so the default branch answers.
        assertEquals(NOT_IMPLEMENTED, call(channel, "getString", save));
    }

    @Test
    public void startFinalizesNativeCrashesIntoThePreviousSession() throws Exception {
        File crashlytics = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crashlytics");
        File session = new File(crashlytics, "sessions/s1");
        session.mkdirs();
        File older = crash(crashlytics, "1700000000000", "older.dmp");
        // The two folder names have equal length, so the second sorts after the first and counts
        // as the newer crash.
        File newer = crash(crashlytics, "1700000005000", "newer.dmp");
        start();
        // Only the newest crash is copied into the single session s1; the older one is dropped,
        // and both native folders are deleted.
        assertTrue(new File(session, "newer.dmp").isFile());
        assertFalse(new File(session, "older.dmp").exists());
        assertFalse(older.exists() || newer.exists());
    }

    @Test
    public void withoutASessionNativeCrashesAreOnlyDeleted() throws Exception {
        File crashlytics = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crashlytics");
        // With no sessions folder there is no previous session to copy into, and the native folder
        // is still removed.
        File crash = crash(crashlytics, "1700000000000", "crash.dmp");
        start();
        assertFalse(crash.exists());
        // Finalization must not create a sessions folder.
        assertFalse(new File(crashlytics, "sessions").exists());
    }

    /**
     * Writes one file named after itself into crashlytics/native/<timestamp> and returns that
     * folder, which the tests expect deleted.
     */
    private static File crash(File crashlytics, String timestamp, String name) throws Exception {
        File folder = new File(crashlytics, "native/" + timestamp);
        folder.mkdirs();
        Files.write(new File(folder, name).toPath(), name.getBytes());
        return folder;
    }

    /**
     * The one-element array lets the anonymous result write back. The answer is read right after
     * the call, which works only because the handler replies before returning; it stays null if
     * the handler never replies.
     */
    private static Object call(i.c channel, String method, Object arguments) {
        Object[] answer = {null};
        channel.a(new h(method, arguments), new i.d() {
            @Override
            public void a(Object value) {
                answer[0] = value;
            }

            @Override
            public void a() {
                answer[0] = NOT_IMPLEMENTED;
            }
        });
        return answer[0];
    }
}
