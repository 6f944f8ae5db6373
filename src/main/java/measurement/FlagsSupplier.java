/*
 * Returns the flags from the FlagValues supplied by FlagValuesProvider. The private constructor
 * leaves INSTANCE as the only instance.
 */
package measurement;

import flags.FlagValues;
import flags.FlagValuesProvider;

import java.util.List;

public final class FlagsSupplier implements ValueSupplier {
  public static final ValueSupplier INSTANCE = new FlagsSupplier();

  private FlagsSupplier() {
  }

  @Override
  public final Object get() {
    List defaultValue = MeasurementFlags.FLAGS;
    return ((FlagValues)FlagValuesProvider.INSTANCE.get()).getFlags();
  }
}
