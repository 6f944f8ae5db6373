// Stand-in for the Flutter engine (io.flutter), which the build's repositories do not serve: the
// messenger between the native side and Dart. A run plays the Dart side through it: it calls the
// handler of a channel and reads the methods the native side invoked toward Dart.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {
    /** The calls the native side made toward Dart, oldest first. */
    public final List<MethodCall> sentToDart = new ArrayList<>();

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * Makes a call from Dart on the named channel. The registered handler answers through result;
     * a channel with no handler answers notImplemented, as the engine does.
     */
    public void invokeFromDart(String channel, String method, Object arguments, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }
}
