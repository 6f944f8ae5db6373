/*
 * Static helper that asks an AppModule's provideDeviceStateMonitor for a LogoutHelper and rejects
 * a null result. Calling get on an instance always throws UnsupportedOperationException.
 */
package app.di;

import com.ixlevik.axon.devicemanager.LogoutHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DeviceStateMonitorFactory implements Factory<LogoutHelper> {
    @Override
    public LogoutHelper get() {
        throw new UnsupportedOperationException();
    }

    public static LogoutHelper provideDeviceStateMonitor(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceStateMonitor());
    }
}
