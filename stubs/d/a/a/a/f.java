// Stand-in for Fabric's entry point (shrunk name d.a.a.a.f): no crash-report server is reached;
// it starts each kit with the context.
package d.a.a.a;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public final class f {
    public static void a(Context context, Crashlytics... kits) {
        for (Crashlytics kit : kits) {
            kit.a(context);
        }
    }
}
