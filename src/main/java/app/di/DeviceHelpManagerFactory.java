/*
 * Static helper that asks an AppModule for a DeviceHelpManager and rejects a null result through
 * checkNotNullFromProvides. Calling get on an instance always throws
 * UnsupportedOperationException.
 */
package app.di;

import com.ixlevik.axon.devicemanager.DeviceHelpManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DeviceHelpManagerFactory implements Factory<DeviceHelpManager> {
    @Override
    public DeviceHelpManager get() {
        throw new UnsupportedOperationException();
    }

    public static DeviceHelpManager provideDeviceHelpManager(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceHelpManager());
    }
}
