// Stand-in for the Flutter engine (io.flutter), which the build's repositories do not serve: the
// channel that tells Dart which route to show. It keeps the routes for a run to read.
package io.flutter.embedding.engine.systemchannels;

import java.util.ArrayList;
import java.util.List;

public class NavigationChannel {
    /** The initial route, then each pushed route, in order. */
    public final List<String> routes = new ArrayList<>();

    public void setInitialRoute(String initialRoute) {
        routes.add(initialRoute);
    }

    public void pushRoute(String route) {
        routes.add(route);
    }
}
