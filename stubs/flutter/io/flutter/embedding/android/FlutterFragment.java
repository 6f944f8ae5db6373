// Stand-in for the Flutter engine (io.flutter), which the build's repositories do not serve: the
// fragment that would show a cached engine's Dart UI. No Dart runs, so it shows no view.
package io.flutter.embedding.android;

import androidx.fragment.app.Fragment;

public class FlutterFragment extends Fragment {

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder();
    }

    public static class CachedEngineFragmentBuilder {
        public CachedEngineFragmentBuilder shouldAttachEngineToActivity(boolean shouldAttachEngineToActivity) {
            return this;
        }

        public FlutterFragment build() {
            return new FlutterFragment();
        }
    }
}
