// Stand-in for Flutter's generated plugin registrant (shrunk name d.b.c.a_2): the Dart project's
// own plugins are not part of this project, so it registers none.
package d.b.c;

public final class a_2 {
    public static void a(io.flutter.app.a_2 registry) {
    }
}
