// Stand-in for the Flutter engine (io.flutter), which the build's repositories do not serve: the Dart
// executor of an engine. It runs no Dart; it carries the engine's messenger.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
    private final BinaryMessenger messenger = new BinaryMessenger();

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        // No Dart code is in the app: nothing runs.
    }

    public BinaryMessenger getBinaryMessenger() {
        return messenger;
    }

    public static class DartEntrypoint {
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint();
        }
    }
}
