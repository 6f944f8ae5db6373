/*
 * Returns the values from the ExperimentValues supplied by ExperimentValuesProvider. The private
 * constructor leaves INSTANCE as the only instance.
 */
package measurement;

import flags.ExperimentValues;
import flags.ExperimentValuesProvider;

import java.util.List;

public final class ExperimentValuesSupplier implements ValueSupplier {
  public static final ValueSupplier INSTANCE = new ExperimentValuesSupplier();

  private ExperimentValuesSupplier() {
  }

  @Override
  public final Object get() {
    List defaultValue = MeasurementFlags.FLAGS;
    return ((ExperimentValues)ExperimentValuesProvider.INSTANCE.get()).getValues();
  }
}
