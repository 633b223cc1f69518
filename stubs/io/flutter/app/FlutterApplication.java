// Stand-in for Flutter's FlutterApplication: the Flutter engine is not part of this project, so
// this is a plain android.app.Application.
package io.flutter.app;

import android.app.Application;

/**
 * Flutter's own FlutterApplication starts the engine's loader in onCreate; this stub overrides
 * nothing, so that start never happens.
 */
public class FlutterApplication extends Application {
}
