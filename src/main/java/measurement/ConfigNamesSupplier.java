/*
 * Returns the names from the ConfigNames supplied by ConfigNamesProvider. The private constructor
 * leaves INSTANCE as the only instance.
 */
package measurement;

import flags.ConfigNames;
import flags.ConfigNamesProvider;

import java.util.List;

public final class ConfigNamesSupplier implements ValueSupplier {
  public static final ValueSupplier INSTANCE = new ConfigNamesSupplier();

  private ConfigNamesSupplier() {
  }

  @Override
  public final Object get() {
    List defaultValue = MeasurementFlags.FLAGS;
    return ((ConfigNames)ConfigNamesProvider.INSTANCE.get()).getNames();
  }
}
