package advertisingid;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Used for mapping the Advertising ID service
 * com.google.android.gms.ads.identifier.internal.IAdvertisingIdService
 */
public interface AdvertisingIdService extends IInterface {
  /**
   * Each call is a binder round trip and throws RemoteException if the remote process fails.
   */
  String getId() throws RemoteException;

  boolean isLimitAdTrackingEnabled(boolean flag) throws RemoteException;
}
