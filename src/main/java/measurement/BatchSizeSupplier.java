/*
 * Returns the batch size from the BatchSizeConfig supplied by BatchSizeConfigProvider. The private
 * constructor leaves INSTANCE as the only instance.
 */
package measurement;

import flags.BatchSizeConfig;
import flags.BatchSizeConfigProvider;

import java.util.List;

public final class BatchSizeSupplier implements ValueSupplier {
  public static final ValueSupplier INSTANCE = new BatchSizeSupplier();

  private BatchSizeSupplier() {
  }

  @Override
  public final Object get() {
    List defaultValue = MeasurementFlags.FLAGS;
    return ((BatchSizeConfig)BatchSizeConfigProvider.INSTANCE.get()).getBatchSize();
  }
}
