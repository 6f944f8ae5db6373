/*
 * Returns the keys from the RegistryValues supplied by RegistryValuesProvider. The private
 * constructor leaves INSTANCE as the only instance.
 */
package measurement;

import flags.RegistryValues;
import flags.RegistryValuesProvider;

import java.util.List;

public final class RegistryKeysSupplier implements ValueSupplier {
  public static final ValueSupplier INSTANCE = new RegistryKeysSupplier();

  private RegistryKeysSupplier() {
  }

  @Override
  public final Object get() {
    List defaultValue = MeasurementFlags.FLAGS;
    return ((RegistryValues)RegistryValuesProvider.INSTANCE.get()).getKeys();
  }
}
