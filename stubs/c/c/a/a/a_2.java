// Stand-in for the ad library's splash (shrunk name c.c.a.a.a_2): the ad service is not part of
// this project, so it shows no ad and reaches no network.
package c.c.a.a;

import android.app.Activity;

public final class a_2 {
    public static void a(Activity activity, b_2 config) {
    }
}
