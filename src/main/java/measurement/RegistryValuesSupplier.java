/*
 * Returns the values from the RegistryValues supplied by RegistryValuesProvider. The private
 * constructor leaves INSTANCE as the only instance.
 */
package measurement;

import flags.RegistryValues;
import flags.RegistryValuesProvider;

import java.util.List;

public final class RegistryValuesSupplier implements ValueSupplier {
  public static final ValueSupplier INSTANCE = new RegistryValuesSupplier();

  private RegistryValuesSupplier() {
  }

  @Override
  public final Object get() {
    List defaultValue = MeasurementFlags.FLAGS;
    return ((RegistryValues)RegistryValuesProvider.INSTANCE.get()).getValues();
  }
}
