/*
 * Gives measurement components their Android context, settings, app measurement service, event
 * queue and clock.
 */
package measurement;

import android.content.Context;

import time.Clock;

public interface MeasurementDependencies {
    Context getContext();

    Settings getSettings();

    com.google.android.gms.measurement.internal.i_2 getAppMeasurementService();

    EventQueue getEventQueue();

    Clock getClock();
}
