/*
 * Checks the launch path: the package's launcher intent resolves to TrangAc, which starts nothing
 * on its first resume and, after a pause and resume, starts MainActivity and finishes.
 */
package com.example.drawweapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TrangAcTest {
    @Test
    public void launchOpensMainActivityOnlyWhenTheUserComesBack() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(TrangAc.class.getName(), launch.getComponent().getClassName());
        ActivityController<TrangAc> controller = Robolectric.buildActivity(TrangAc.class, launch).setup();
        // getNextStartedActivity consumes the queue; null means the first resume started nothing.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // Pausing and resuming stands for the user leaving the app and coming back.
        controller.pause().resume();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
