// Stand-in for Flutter's event channel (shrunk name d.b.b.a.g): the stream handler is kept on the
// messenger under the channel's name, where the Dart side's part listens and cancels.
package d.b.b.a;

import io.flutter.app.a_2;

public final class g {
    private final a_2 messenger;
    private final String name;

    public g(a_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the stream handler. */
    public void a(StreamHandler handler) {
        messenger.a(name, handler);
    }

    /**
     * This sink has only the event path, unlike Flutter's EventSink, which also has error and
     * endOfStream.
     */
    public interface EventSink {
        /** Sends one event to the listener. */
        void a(Object event);
    }

    public interface StreamHandler {
        /** The Dart side listens: events go to the sink until cancel. */
        void a(Object arguments, EventSink events);

        /** The Dart side cancels its listening. */
        void b(Object arguments);
    }
}
