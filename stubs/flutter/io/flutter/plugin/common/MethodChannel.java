// Stand-in for the Flutter engine (io.flutter), which the build's repositories do not serve: a named
// channel on a messenger. The handler set here receives the calls that the Dart side makes
// (BinaryMessenger.invokeFromDart), and what the native side invokes is kept on the messenger.
package io.flutter.plugin.common;

public class MethodChannel {

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    /** Invokes a method on the Dart side; no Dart runs, so the call is kept for a run to read. */
    public void invokeMethod(String method, Object arguments) {
        messenger.sentToDart.add(new MethodCall(method, arguments));
    }
}
