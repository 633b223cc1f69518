// Stand-in for Flutter's method call (shrunk name d.b.b.a.h): a method name and its arguments.
package d.b.b.a;

import java.util.Map;

public final class h {
    public final String a;
    public final Object b;

    public h(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    /** The argument under this key, where the arguments are a map. */
    @SuppressWarnings("unchecked")
    public <T> T a(String key) {
        // Null arguments throw here, whereas Flutter's MethodCall.argument gives null.
        return (T) ((Map<?, ?>) b).get(key);
    }
}
