package app.ui2;

import com.ixlevik.axon.devicemanager.DeviceHelpManager;
import com.ixlevik.axon.devicemanager.model.Device;

import java.util.Arrays;
import java.util.List;

/**
 * Which devices may be marked spent: cartridges that are in stock, assigned or already spent.
 */
public final class SpentEligibility {
    public static final List<String> SPENDABLE_MODELS = DeviceHelpManager.CARTRIDGE_MODELS;

    public static final List<Device.Status2> SPENDABLE_STATUSES = Arrays.asList(
            Device.Status2.IN_STOCK, Device.Status2.ASSIGNED, Device.Status2.SPENT);

    private SpentEligibility() {
    }
}
