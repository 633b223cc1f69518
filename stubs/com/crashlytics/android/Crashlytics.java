// Stand-in for the Crashlytics kit: no crash-report server is reached. When started, it runs the
// controller's native crash finalization once, on the app's own files.
package com.crashlytics.android;

import android.content.Context;

import com.crashlytics.android.c.S;

public class Crashlytics {
    public void a(Context context) {
        new S(context).a();
    }
}
