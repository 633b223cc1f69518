// Stand-in for Flutter's method channel (shrunk name d.b.b.a.i): the call handler is kept on the
// messenger under the channel's name, where the Dart side's part calls it.
package d.b.b.a;

import io.flutter.app.a_2;

public final class i {
    private final a_2 messenger;
    private final String name;

    public i(a_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler of calls from the Dart side. */
    public void a(c handler) {
        messenger.a(name, handler);
    }

    public interface c {
        void a(h call, d result);
    }

    /**
     * Unlike Flutter's MethodChannel.Result, this has no error answer.
     */
    public interface d {
        /** The call succeeded with this value. */
        void a(Object value);

        /** No such method on this channel. */
        void a();
    }
}
