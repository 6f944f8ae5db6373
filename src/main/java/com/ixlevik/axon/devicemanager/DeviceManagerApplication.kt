/*
 * Android application class that sets up crypto, logging, dependency wiring and the signed-in
 * session for the device manager. The constructor adds a BouncyCastle security provider.
 * createLogger rebuilds logback with up to three appenders (rolling file, Crashlytics, logcat),
 * each switched by its own level. onCreate fills the injected fields by hand, reports launch
 * analytics and builds the network helpers. initSession then copies the user and agency into
 * public fields, sends agency analytics, requests supported device models and schedules a log
 * upload. It reads fields that onCreate assigns, so it must run after onCreate.
 */
package com.ixlevik.axon.devicemanager

import android.os.Handler
import android.os.Looper
import app.devices.DeviceInfoBuilder
import network.RetrofitServiceFactory
import ch.qos.logback.classic.Level
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.core.encoder.LayoutWrappingEncoder
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy
import ch.qos.logback.core.util.StatusPrinter
import devicemanager.network.DeviceManagerClient
import devicemanager.network.NetworkErrorHandler
import com.tellevel.mobile.auth.login.SignOnHelper
import com.tellevel.mobile.logging.slf4j.CrashlyticsAppender
import com.ixlevik.axon.devicemanager.model.Agency
import com.ixlevik.axon.devicemanager.model.Device
import com.ixlevik.axon.devicemanager.model.DeviceModel
import com.ixlevik.axon.devicemanager.model.User
import com.ixlevik.axon.devicemanager.network.UnauthenticatedService
import com.ixlevik.sdk.ApplicationSettings
import com.ixlevik.sdk.model.config.DeviceManagerConfig
import com.ixlevik.sdk.model.config.MobileConfig
import com.ixlevik.sdk.network.services.LogUploadApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.core.AppComponent
import app.core.BaseApplication
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.internal.Preconditions
import app.di.ActivityComponentImpl
import app.di.AppModule
import app.di.DeviceHelpManagerFactory
import app.logging.FileLogAppender
import app.logging.JsonEventConverter
import app.logging.LogFileManager
import app.logging.LogcatAppender
import java.io.File
import java.security.Security
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.spongycastle.jce.provider.BouncyCastleProvider
import ch.qos.logback.classic.spi.ILoggingEvent
import util.StringSanitizer
import analytics.AnalyticsEvent

open class DeviceManagerApplication : BaseApplication() {
    init {
        // Running in init installs the provider at construction, before onCreate; adding a
        // provider whose name is already installed returns -1 and changes nothing.
        Security.addProvider(BouncyCastleProvider())
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    @Inject
    lateinit var sessionTracker: DeviceNameResolver

    @Inject
    lateinit var deviceHelper: DeviceHelpManager

    @Inject
    lateinit var logUploader: LogUploadApi

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var serviceFactory: RetrofitServiceFactory

    /**
     * Assigned only in initSession, so it is unusable until a session has started.
     */
    lateinit var unauthenticatedService: UnauthenticatedService
    /**
     * Built in onCreate: cacheStore is passed into settings, and settings into eventHandler, so
     * they are created in that order.
     */
    lateinit var settings: DeviceManagerClient
    lateinit var cacheStore: NetworkErrorHandler
    lateinit var eventHandler: DeviceManagerChannelHandler
    /**
     * All three maps are created empty as HashMaps in onCreate.
     */
    lateinit var deviceModelsByGuid: MutableMap<String, DeviceModel>
    lateinit var deviceModelsByName: MutableMap<String, DeviceModel>
    lateinit var deviceModelsById: MutableMap<String, DeviceModel>
    @JvmField
    var agency: Agency? = null
    @JvmField
    var initialized = false
    lateinit var logFramework: LogFramework

    @Inject
    lateinit var applicationSettings: ApplicationSettings

    @Inject
    lateinit var loginManager: SignOnHelper

    @Inject
    lateinit var analyticsReporter: DeviceInfoBuilder

    /**
     * These profile strings start empty and change only when initSession finds a user or agency;
     * isCommanderHost reads agencyDomain.
     */
    @JvmField
    var userGuid: String = ""
    @JvmField
    var firstName: String = ""
    @JvmField
    var lastName: String = ""
    @JvmField
    var username: String = ""
    @JvmField
    var agencyDomain: String = ""
    @JvmField
    var agencyName: String = ""
    @JvmField
    var agencyId: String = ""
    /**
     * findUserByName lowercases its argument, so entries are found only if their keys are stored
     * lowercase.
     */
    @JvmField
    var usersByName: MutableMap<String, User> = HashMap()
    @JvmField
    var devices: MutableList<Device> = ArrayList()
    /**
     * A single worker thread runs submitted tasks one at a time, in the order they were submitted.
     */
    @JvmField
    var executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Lowercasing uses the default locale, e.g. "Alice" gives "alice", but under a Turkish locale
     * "I" becomes a dotless i, so keys lowercased under another locale can miss.
     */
    open fun findUserByName(name: String): User? {
        return usersByName[name.lowercase(Locale.getDefault())]
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return injector
    }

    override fun configure() {
        // The returned instance is discarded; the call only gets the shared Crashlytics instance
        // early.
        FirebaseCrashlytics.getInstance()
    }

    override fun getConfigClass(): Class<out MobileConfig> {
        return DeviceManagerConfig::class.java
    }

    fun initSession() {
        if (!initialized) {
            initialized = true
            // The user and agency are read once, and either may be null independently of the
            // other.
            val user = loginManager.getSubscriber()
            val agency = loginManager.getAgency()

            if (user != null) {
                username = user.username
                // A null guid becomes "", so userGuid is never null.
                userGuid = user.guid.orEmpty()
                firstName = user.firstName
                lastName = user.lastName
            }

            if (agency != null) {
                agencyId = agency.id.orEmpty()
                agencyDomain = agency.domain
                agencyName = agency.name

                // Only the id is set on the new Agency; its other fields keep their defaults.
                this.agency = Agency().apply {
                    id = agencyId
                }

                // partnerId gets the agency id, or an empty string when it is missing.
                settings.partnerId = this.agency!!.id
            }

            unauthenticatedService =
                serviceFactory.createService(UnauthenticatedService::class.java, null)

            val reporter = analyticsReporter
            // Example: agencyId "" sends just Agency Set=false, while a non-empty id adds a
            // second, sanitized Agency ID entry.
            val agencySet = agencyId.isNotEmpty()
            val properties = arrayListOf(AnalyticsEvent("Agency Set", agencySet))
            if (agencySet) {
                properties.add(AnalyticsEvent("Agency ID", StringSanitizer.sanitize(agencyId)))
            }
            // The same list goes to both calls, as super properties and as user properties.
            reporter.tracker.registerProperties(properties)
            reporter.tracker.setUserProperties(properties)

            // The request runs asynchronously; DeviceModelsCallback gets a reference to this
            // application to handle the result.
            unauthenticatedService.getSupportedModels().enqueue(DeviceModelsCallback(this))

            // Because the Handler is bound to the main looper, the task runs on the main thread
            // whatever thread calls initSession.
            val handler = Handler(Looper.getMainLooper())

            // The upload task runs once, 5000 ms after the session starts.
            handler.postDelayed(LogUploadTask(this), 5000)
        }
    }

    /**
     * True only if all three hold: a valid token for the OAuthDeviceAssignment flow, a non-null
     * agency and a non-null subscriber; evaluation stops at the first false.
     */
    fun isOAuthReady() =
        loginManager.hasValidToken(SignOnHelper.LoginFlow.OAuthDeviceAssignment) &&
            loginManager.getAgency() != null && loginManager.getSubscriber() != null

    /**
     * Only the first device is checked. Example: devices empty with domain
     * "x.commander.ixlevik.com" gives true through the domain, and a first device whose status2 is
     * null gives true whatever the domain.
     */
    fun isCommanderHost(): Boolean {
        return (
            devices.size > 0 && devices[0].attributes.status2 == null
            ) || agencyDomain.contains("commander.ixlevik.com")
    }

    /**
     * The list is cleared and refilled in place, so code holding this list object sees the new
     * contents.
     */
    fun setDevices(deviceList: List<Device>) {
        this.devices.clear()
        this.devices.addAll(deviceList)
    }

    /**
     * Each appender is built only when its level is not OFF, then attached to the root logger.
     * Returns the logger named DeviceManagerApplication.
     */
    override fun createLogger(): Logger {
        logFramework = LogFramework(this, LogFileManager(this, false))
        val logFileManager = logFramework.fileManager as LogFileManager
        val loggerContext = LoggerFactory.getILoggerFactory() as LoggerContext
        // Stopping the logger context resets it, which drops previously attached appenders before
        // the new ones are added.
        loggerContext.stop()
        // Each appender gets a threshold filter only when its own level is stricter than this root
        // level. Example: root DEBUG (10000) with file level WARN (30000) adds a filter; with
        // equal levels the root level already does the filtering.
        val minLevel = logFileManager.minLevel.levelInt

        var logFileAppender: RollingFileAppender<ILoggingEvent>? = null
        var logcatAppender: LogcatAppender? = null
        var crashlyticsAppender: CrashlyticsAppender? = null

        if (logFileManager.debugLevel != Level.OFF) {
            // The layout is started before the encoder that wraps it, and it gets a millisecond
            // timestamp pattern and the manager's message sanitizer.
            val fileEncoder = LayoutWrappingEncoder<ILoggingEvent>().apply {
                setContext(loggerContext)
                layout = JsonEventConverter(
                    "yyyy-MM-dd HH:mm:ss.SSS",
                    logFileManager.messageSanitizer
                ).apply {
                    context = loggerContext
                    start()
                }
                start()
            }
            // The %d{yyyy-MM-dd} token makes the policy roll to a new file each day, and
            // maxHistory keeps 7 periods, here 7 days of files.
            val path =
                File(logFileManager.logDir, "log.%d{yyyy-MM-dd}.txt").absolutePath

            logFileAppender = RollingFileAppender<ILoggingEvent>().apply fileAppender@{
                setContext(loggerContext)
                encoder = fileEncoder
                rollingPolicy = TimeBasedRollingPolicy<ILoggingEvent>().apply {
                    fileNamePattern = path
                    setContext(loggerContext)
                    maxHistory = 7
                    // The policy reads its parent appender when it starts, so setParent has to
                    // come before start.
                    setParent(this@fileAppender)
                    start()
                }
                // Only filter when this appender is stricter than the root level
                if (logFileManager.debugLevel.levelInt > minLevel) {
                    logFileManager.addThresholdFilter(
                        this,
                        logFileManager.debugLevel,
                        loggerContext
                    )
                }

                // The rolling policy also serves as the triggering policy, so a change of date
                // triggers the roll.
                triggeringPolicy = rollingPolicy as TimeBasedRollingPolicy<ILoggingEvent>
                start()
            }
        }
        // Assigned even when null, so with file logging OFF nothing is attached for it below.
        logFileManager.logFile = logFileAppender

        // Crashlytics branch, controlled by infoLevel; its pattern pads the level name to five
        // characters.
        if (logFileManager.infoLevel != Level.OFF) {
            var infoEncoder = FileLogAppender()
            infoEncoder.setContext(loggerContext)
            infoEncoder.pattern = "%-5level %s_msg%s_exception"
            infoEncoder.start()

            crashlyticsAppender = CrashlyticsAppender().apply {
                setContext(loggerContext)
                encoder = infoEncoder
            }
            if (logFileManager.infoLevel.levelInt > minLevel) {
                logFileManager.addThresholdFilter(
                    crashlyticsAppender,
                    logFileManager.infoLevel,
                    loggerContext
                )
            }
            // Starting the appender after the filter is added also fetches the Crashlytics
            // instance if none was set.
            crashlyticsAppender.start()
        }

        // Logcat branch, controlled by warnLevel; its pattern has no level field.
        if (logFileManager.warnLevel != Level.OFF) {
            val warnEncoder = FileLogAppender().apply {
                setContext(loggerContext)
                pattern = "%s_msg%s_exception"
                start()
            }

            logcatAppender = LogcatAppender().apply {
                setContext(loggerContext)
                layout = warnEncoder
            }

            if (logFileManager.warnLevel.levelInt > minLevel) {
                logFileManager.addThresholdFilter(
                    logcatAppender,
                    logFileManager.warnLevel,
                    loggerContext
                )
            }
            logcatAppender.start()
        }

        // Appenders are attached in the order file, logcat, Crashlytics. The root level drops
        // events below minLevel before any appender sees them.
        val rootLogger = LoggerFactory.getLogger("ROOT") as ch.qos.logback.classic.Logger
        logFileManager.logFile?.let { rootLogger.addAppender(it) }
        logcatAppender?.let { rootLogger.addAppender(it) }
        crashlyticsAppender?.let { rootLogger.addAppender(it) }
        rootLogger.setLevel(logFileManager.minLevel)

        // Logback's internal status is printed to stdout, or a warning when the context has no
        // status manager.
        val statusPrinter = System.out
        val statusManager = loggerContext.statusManager
        if (statusManager == null) {
            statusPrinter.println("WARN: Context named \"" + loggerContext.name + "\" has no status manager")
        } else {
            // A threshold of 0L prints every status message recorded since time zero.
            StatusPrinter.print(statusManager, 0L)
        }

        val mainLogger = LoggerFactory.getLogger("DeviceManagerApplication")
        val defaultLogger = LoggerFactory.getLogger("DefaultLogFramework")
        // The logger named DefaultLogFramework is handed to the file manager, separate from the
        // returned logger.
        logFileManager.appender = defaultLogger
        return mainLogger
    }

    /**
     * The order below matters: fields are wired first, then setupCrashlytics and analytics use
     * them, and finally the helpers that initSession needs are built.
     */
    override fun onCreate() {
        super.onCreate()
        // Build the injection component by hand and fill the injected fields
        val builder = ActivityComponentImpl.ComponentBuilder(null)
        builder.module = Preconditions.checkNotNull(AppModule(this))
        builder.parent = Preconditions.checkNotNull(component)
        // checkBuilderRequirement throws IllegalStateException if the module or parent is null.
        Preconditions.checkBuilderRequirement(builder.module, AppModule::class.java)
        Preconditions.checkBuilderRequirement(builder.parent, AppComponent::class.java)
        val appModule = builder.module
        val appComponent = builder.parent
        val activityComponent = ActivityComponentImpl(appModule, appComponent, null)

        applicationSettings = Preconditions.checkNotNullFromComponent(appComponent.getSettings())
        loginManager = Preconditions.checkNotNullFromComponent(appComponent.getLoginManager())
        analyticsReporter = activityComponent.provideDeviceClient()
        sessionTracker = Preconditions.checkNotNullFromProvides(appModule.provideDeviceManagerService())
        deviceHelper = DeviceHelpManagerFactory.provideDeviceHelpManager(appModule)
        logUploader = activityComponent.provideLogUploadApi()
        injector = activityComponent.buildDispatchingInjector()
        serviceFactory = Preconditions.checkNotNullFromComponent(appComponent.getHttpClient())

        val reporter = analyticsReporter
        // identify runs before trackEvent and increment, on the same tracker.
        reporter.tracker.identify(reporter.settings.installationId)
        val launchProperties = listOf(
            AnalyticsEvent("Launch Type", "Initial"),
            AnalyticsEvent("Locale", Locale.getDefault().toString())
        )
        reporter.tracker.trackEvent("App Launch", launchProperties)
        reporter.tracker.increment("App Launches", 1.0)
        // Needs applicationSettings and loginManager, both assigned above.
        setupCrashlytics()

        cacheStore = NetworkErrorHandler()
        settings = DeviceManagerClient(cacheStore)
        eventHandler = DeviceManagerChannelHandler(
            settings,
            sessionTracker,
            this,
            analyticsReporter
        )
        deviceModelsByGuid = HashMap()
        deviceModelsByName = HashMap()
        deviceModelsById = HashMap()
    }

    /**
     * The agency and user keys are set only when present; the agency id is sanitized, but the user
     * guid is passed as is.
     */
    private fun setupCrashlytics() {
        val crashlytics = FirebaseCrashlytics.getInstance()

        crashlytics.setCustomKey("app_install_id", applicationSettings.installationId)

        loginManager.getAgency()?.let {
            crashlytics.setCustomKey("agency_guid", StringSanitizer.sanitize(it.id))
        }

        loginManager.getSubscriber()?.let {
            crashlytics.setCustomKey("user_id", it.guid)
        }
    }
}
