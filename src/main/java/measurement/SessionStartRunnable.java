/*
 * Applies a screen change to a MeasurementHost. It may first end the current session, then logs a
 * "_vs" event when the screen differs from the previous one. It always stores newParams as the
 * current parameters and hands them to the host's internal service. The event carries newParams,
 * the previous screen's "_pn", "_pc" and "_pi", and, depending on flags, a session duration and
 * "_mt".
 */
package measurement;

import android.os.Bundle;

import flags.DeviceCapabilities;
import flags.FeatureProvider;
import flags.FeatureValues;

import java.util.Objects;

import time.SystemClock;

public final class SessionStartRunnable implements Runnable {

   public final MeasurementHost host;
   public final ScreenParams newParams;
   public final ScreenParams previousParams;
   public final long timestamp;
   public final boolean installFlag;

   public SessionStartRunnable(MeasurementHost host, ScreenParams newParams, ScreenParams previousParams, long timestamp, boolean installFlag) {
      this.host = host;
      this.newParams = newParams;
      this.previousParams = previousParams;
      this.timestamp = timestamp;
      this.installFlag = installFlag;
   }

   @Override
   public final void run() {
      MeasurementHost host = this.host;
      ScreenParams newParams = this.newParams;
      ScreenParams previousParams = this.previousParams;
      long timestamp = this.timestamp;
      boolean installFlag = this.installFlag;
      host.checkInitialized();
      boolean sessionSwitchEnabled = host.appContext.config.isEnabled(MeasurementFlags.ENGAGEMENT_FLAG);
      boolean endSession = false;
      // With ENGAGEMENT_FLAG on, endSession becomes true only when installFlag is set and a
      // current screen exists, and it stays true so that a duration is added below.
      if (sessionSwitchEnabled) {
         if (installFlag && host.currentParams != null) {
            endSession = true;
         }

         if (endSession) {
            host.endSession(host.currentParams, true, timestamp);
         }
      } else {
         // With the flag off, the current session still ends the same way, but endSession is reset
         // so that no duration is added.
         if (installFlag) {
            ScreenParams currentParams = host.currentParams;
            if (currentParams != null) {
               host.endSession(currentParams, true, timestamp);
            }
         }

         endSession = false;
      }

      // Only log a screen view when the screen actually changed
      if (previousParams == null || previousParams.screenId != newParams.screenId || !Strings.equalsSafe(previousParams.screenClass, newParams.screenClass) || !Strings.equalsSafe(previousParams.screenName, newParams.screenName)) {
         Bundle eventParams = new Bundle();
         if (host.appContext.config.isEnabled(MeasurementFlags.APP_ORIGIN_FLAG)) {
            eventParams = new Bundle();
         }

         MeasurementHost.addScreenParams(newParams, (Bundle)eventParams, true);
         String origin;
         // The previous name and class are added only when they are non-null, while "_pi" is added
         // whenever there is a previous screen.
         if (previousParams != null) {
            origin = previousParams.screenName;
            if (origin != null) {
               ((Bundle)eventParams).putString("_pn", origin);
            }

            origin = previousParams.screenClass;
            if (origin != null) {
               ((Bundle)eventParams).putString("_pc", origin);
            }

            ((Bundle)eventParams).putLong("_pi", previousParams.screenId);
         }

         // A duration can only be added when endSession is still true, which is possible only with
         // ENGAGEMENT_FLAG on.
         if (host.appContext.config.isEnabled(MeasurementFlags.ENGAGEMENT_FLAG) && endSession) {
            long duration;
            // When all four checks pass, the duration runs from tracker.lastTimestamp to timestamp
            // and lastTimestamp moves forward. For example, 1000 and 4000 give 3000, and
            // lastTimestamp becomes 4000. Otherwise elapsed() is used.
            if (((FeatureValues)FeatureProvider.INSTANCE.get()).isEnabled() && host.appContext.config.isEnabled(MeasurementFlags.TIME_TRACKING_FLAG) && DeviceCapabilities.isSupported() && host.appContext.config.isEnabled(MeasurementFlags.PRIOR_FLAG)) {
               TimeTracker tracker = host.getSessionTracking().timeTracker;
               duration = timestamp - tracker.lastTimestamp;
               tracker.lastTimestamp = timestamp;
            } else {
               duration = host.getSessionTracking().timeTracker.elapsed();
            }

            // A zero or negative duration is not added.
            if (duration > 0L) {
               host.getEventLogger().addSessionDuration((Bundle)eventParams, duration);
            }
         }

         // The origin is "app" only when APP_ORIGIN_FLAG is on and the screen was app-initiated;
         // every other case gives "auto".
         if (host.appContext.config.isEnabled(MeasurementFlags.APP_ORIGIN_FLAG)) {
            if (!host.appContext.config.isAllowed()) {
               ((Bundle)eventParams).putLong("_mt", 1L);
            }

            if (newParams.appInitiated) {
               origin = "app";
            } else {
               origin = "auto";
            }
         } else {
            origin = "auto";
         }

         EventReporter reporter = host.getEventReporter();
         Objects.requireNonNull(reporter.service);
         reporter.checkReady();
         Objects.requireNonNull((SystemClock)reporter.service.clock);
         // The event time comes from System.currentTimeMillis, not from the timestamp field.
         reporter.logEvent((String)origin, "_vs", System.currentTimeMillis(), (Bundle)eventParams);
      }

      // The current screen is updated whether or not an event was logged.
      host.currentParams = newParams;
      if (host.appContext.config.isEnabled(MeasurementFlags.APP_ORIGIN_FLAG) && newParams.appInitiated) {
         // nextParams is set only for app-initiated screens with APP_ORIGIN_FLAG on, and
         // SessionSwitchRunnable later copies it into currentParams.
         host.nextParams = newParams;
      }

      com.google.android.gms.measurement.internal.m_2 service = host.getInternalService();
      service.b();
      service.u();
      // newParams are wrapped in an UpdateParamsRunnable for the host's internal service.
      service.B(new UpdateParamsRunnable(service, newParams));
   }
}
