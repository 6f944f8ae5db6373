/*
 * Base Android Application that, on creation, works out whether the installed package is
 * debuggable, builds the DaggerAppComponent graph and sets the process-wide http.agent property.
 * onCreate keeps a fixed order: the debuggable check, super.onCreate, the configure hook, logger
 * creation, component construction, and then the user agent. Subclasses supply the MobileConfig
 * class the graph's config manager is built from.
 */
package app.core;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ixlevik.sdk.model.config.MobileConfig;

import dagger.android.HasAndroidInjector;
import dagger.internal.Preconditions;

import app.util.PackageUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Generic setup tasks that are handled by the BaseApplication
 */
public abstract class BaseApplication extends Application implements HasAndroidInjector {

    /**
     * Copy of PackageUtils.debugBuild, set on each onCreate and also passed into the graph as its
     * debug flag.
     */
    public static boolean debugBuild;
    public AppComponent component;
    public Logger logger;

    /**
     * Override this to configure special loggers, etc before the main configuration occurs
     */
    public void configure() {
    }

    public Logger createLogger() {
        return LoggerFactory.getLogger("ApplicationBase");
    }

    public BaseApplication() {
        super();
    }

    @Override
    public void onCreate() {
        // Determine once whether the installed package is debuggable
        if (!PackageUtils.debugBuildChecked) {
            // Reads FLAG_DEBUGGABLE from the installed package's flags; a missing package name or
            // a null along the way makes the build count as debuggable.
            try {
                PackageUtils.debugBuild = (getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.flags
                        & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                PackageUtils.logger.warn("isDebugBuild failed because name not found", e);
                PackageUtils.debugBuild = true;
            } catch (NullPointerException e) {
                PackageUtils.debugBuild = true;
            }
            // Records that the check is done, so later onCreate calls in the same process reuse
            // the cached answer.
            PackageUtils.debugBuildChecked = true;
        }
        debugBuild = PackageUtils.debugBuild;

        super.onCreate();

        // Runs before createLogger, so a subclass can set up logging before the logger is made.
        configure();

        logger = createLogger();

        // Each builder field is checked for null, then the component is built from this
        // application, the debug flag and the subclass's config class.
        DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder(null);
        builder.application = Preconditions.checkNotNull(this);
        builder.allowDebug = Preconditions.checkNotNull(Boolean.valueOf(debugBuild));
        builder.configClass = Preconditions.checkNotNull(getConfigClass());
        Preconditions.checkBuilderRequirement(builder.application, Application.class);
        Preconditions.checkBuilderRequirement(builder.allowDebug, Boolean.class);
        Preconditions.checkBuilderRequirement(builder.configClass, Class.class);
        component = new DaggerAppComponent(builder.application, builder.allowDebug, builder.configClass, null);

        // Set the User Agent for all HttpUrlConnections
        String applicationName = getString(getApplicationInfo().labelRes);
        PackageManager packageManager = getPackageManager();
        String version;
        try {
            version = packageManager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            logger.error("Error reading package name to set user agent", e1);
            version = "UNKNOWN-VERSION";
        }
        String os = "Android " + android.os.Build.VERSION.RELEASE + " SDK-" + Build.VERSION.SDK_INT;
        String device = Build.MANUFACTURER + " Model: " + Build.MODEL + " Product: " + Build.PRODUCT;
        // With label MyApp, version 2.1, release 13 and SDK 33, this gives "MyApp/2.1(ANDROID;
        // Android 13 SDK-33; Device: <maker> Model: <model> Product: <product>; HttpClient:
        // OkHttp3)".
        String userAgentString = applicationName + '/' + version + "(" + "ANDROID; " + " " + os + "; Device: " + device + "; HttpClient: OkHttp3)";
        System.setProperty("http.agent", userAgentString);
    }

    public abstract Class<? extends MobileConfig> getConfigClass();
}
