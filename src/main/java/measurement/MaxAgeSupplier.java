/*
 * Returns the max age from the MaxAgeValues supplied by MaxAgeValuesProvider. The private
 * constructor leaves INSTANCE as the only instance.
 */
package measurement;

import flags.MaxAgeValues;
import flags.MaxAgeValuesProvider;

import java.util.List;

public final class MaxAgeSupplier implements ValueSupplier {
  public static final ValueSupplier INSTANCE = new MaxAgeSupplier();

  private MaxAgeSupplier() {
  }

  @Override
  public final Object get() {
    List defaultValue = MeasurementFlags.FLAGS;
    return ((MaxAgeValues)MaxAgeValuesProvider.INSTANCE.get()).getMaxAge();
  }
}
