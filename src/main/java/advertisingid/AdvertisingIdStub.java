/*
 * Abstract Binder base for the advertising-ID service; it adds only NO_FLAGS, set to zero.
 */
package advertisingid;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService, IInterface {
  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
  }
}
