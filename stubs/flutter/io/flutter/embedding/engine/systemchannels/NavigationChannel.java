// Stand-in for the Flutter engine (io.flutter), which the build's repositories do not serve: the
// channel that tells Dart which route to show. It keeps the route for a run to read.
package io.flutter.embedding.engine.systemchannels;

public class NavigationChannel {
    /** The route Dart was last told to show. */
    public String route;

    public void setInitialRoute(String initialRoute) {
        route = initialRoute;
    }

    public void pushRoute(String route) {
        this.route = route;
    }
}
