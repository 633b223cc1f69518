// Stand-in for the support library's ContextCompat (shrunk name b.e.a.a_2): hands on to the
// framework's Context.getDrawable.
package b.e.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
