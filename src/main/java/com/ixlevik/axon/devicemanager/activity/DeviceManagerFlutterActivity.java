/*
 * Hosts a Flutter UI in a FlutterFragment that uses one process-wide FlutterEngine cached under
 * "cached_engine". It links that UI to native code over the "axon.flutter.native/adm"
 * MethodChannel, which app.eventHandler handles. The first instance creates and starts the engine
 * at the requested route; later instances push their route onto the running engine. The static
 * liveCount and instance fields are shared by all instances: the count decides when the channel is
 * cleared, and instance points at the activity most recently created or resumed.
 */
package com.ixlevik.axon.devicemanager.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixlevik.axon.devicemanager.DeviceManagerChannelHandler;
import com.ixlevik.axon.devicemanager.R;

import dagger.android.AndroidInjection;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

import app.settings.SetupActivity;

public class DeviceManagerFlutterActivity extends SetupActivity {
    public int totalItems;
    /**
     * Set in onCreate and onResume, and set back to null only when that same activity is
     * destroyed.
     */
    public static Activity instance;
    /**
     * Counts created minus destroyed instances. It is raised in onCreate and lowered in onDestroy.
     */
    private static int liveCount;

    @Override
    public void onBackPressed() {
        // Back is forwarded to Dart as "goBack", so the Flutter side decides what back does. With
        // no channel (another instance cleared it), back closes the screen.
        MethodChannel channel = app.eventHandler.channel;
        if (channel == null) {
            super.onBackPressed();
            return;
        }
        channel.invokeMethod("goBack", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        final String routeName = getIntent().getStringExtra("route_name");
        totalItems = getIntent().getIntExtra("total_item", 1);
        setContentView(R.layout.activity_device_manager_flutter);
        initViews();
        // Example: total_item 3 gives the title "<return title> 1/3"; with the extra missing, the
        // count defaults to 1.
        String navBarTitle = String.format("%s %d/%d", getString(R.string.return_nav_bar_title), 1, totalItems);
        viewHelper.setTitle(navBarTitle);
        if (!FlutterEngineCache.getInstance().contains("cached_engine")) {
            FlutterEngine flutterEngine = new FlutterEngine(this);
            // The initial route has to be set before executeDartEntrypoint starts Dart. It
            // defaults to "/createReturn" when no route_name extra is given.
            flutterEngine.getNavigationChannel().setInitialRoute(routeName == null ? "/createReturn" : routeName);
            flutterEngine.getDartExecutor().executeDartEntrypoint(
                    DartExecutor.DartEntrypoint.createDefault()
            );
            FlutterEngineCache.getInstance().put("cached_engine", flutterEngine);
        } else if (savedInstanceState == null) {
            FlutterEngine flutterEngine = FlutterEngineCache.getInstance().get("cached_engine");
            flutterEngine.getNavigationChannel().pushRoute(routeName == null ? "/createReturn" : routeName);
        }

        //Create and display flutter fragment
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Looking the fragment up by tag lets a recreated activity reuse the restored fragment
        // instead of adding a second one.
        flutterFragment = (FlutterFragment) supportFragmentManager.findFragmentByTag("flutter_fragment");

        if (flutterFragment == null) {
            // The fragment uses the cached engine, and shouldAttachEngineToActivity(false) keeps
            // that engine from attaching to this activity.
            flutterFragment = FlutterFragment.withCachedEngine("cached_engine").shouldAttachEngineToActivity(false).build();
            FragmentTransaction ft = supportFragmentManager.beginTransaction();
            ft.add(R.id.fragment_container, flutterFragment, "flutter_fragment");
            ft.commit();
        }

        DeviceManagerChannelHandler channelHandler = app.eventHandler;
        // Each onCreate builds a new channel on the shared engine and stores it in the handler,
        // replacing any earlier one. Back then goes through the newest channel.
        MethodChannel methodChannel = new MethodChannel(FlutterEngineCache.getInstance().get("cached_engine").getDartExecutor().getBinaryMessenger(), "axon.flutter.native/adm");
        channelHandler.channel = methodChannel;
        methodChannel.setMethodCallHandler(channelHandler);
        liveCount++;
        instance = this;
        // Records the "Return Device" screen with the tracker.
        viewModelFactory.tracker.trackScreen("Return Device");
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The channel is cleared once no instance is left, and the static field is cleared when
        // it points here, so it no longer keeps this destroyed activity reachable.
        if (--liveCount == 0) {
            app.eventHandler.channel = null;
        }
        if (instance == this) {
            instance = null;
        }
    }

    public FlutterFragment flutterFragment;
}
