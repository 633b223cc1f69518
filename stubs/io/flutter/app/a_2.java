// Stand-in for Flutter's activity (shrunk name a_2): the Flutter engine and its Dart side are not
// part of this project. It is a plain Activity that is also the messenger the channels register
// on, keeping each channel's handler by name so that the Dart side's part can reach it.
package io.flutter.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class a_2 extends Activity {
    private final Map<String, Object> handlers = new HashMap<>();

    /** Registers the handler of the channel with this name, replacing any earlier one. */
    public void a(String channel, Object handler) {
        handlers.put(channel, handler);
    }

    /** The handler registered for this channel name, or null where there is none. */
    @SuppressWarnings("unchecked")
    public <T> T a(String channel) {
        return (T) handlers.get(channel);
    }
}
