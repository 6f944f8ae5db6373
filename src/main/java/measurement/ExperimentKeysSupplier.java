/*
 * Returns the keys from the ExperimentValues supplied by ExperimentValuesProvider. The private
 * constructor leaves INSTANCE as the only instance.
 */
package measurement;

import flags.ExperimentValues;
import flags.ExperimentValuesProvider;

import java.util.List;

public final class ExperimentKeysSupplier implements ValueSupplier {
  public static final ValueSupplier INSTANCE = new ExperimentKeysSupplier();

  private ExperimentKeysSupplier() {
  }

  @Override
  public final Object get() {
    List defaultValue = MeasurementFlags.FLAGS;
    return ((ExperimentValues)ExperimentValuesProvider.INSTANCE.get()).getKeys();
  }
}
