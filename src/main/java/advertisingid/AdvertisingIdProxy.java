/*
 * Client-side Binder proxy for a remote advertising-ID service. Each call writes the interface
 * token and its arguments into a new Parcel, sends it under a fixed transaction code, then reads
 * and recycles the reply.
 */
package advertisingid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy implements AdvertisingIdService, IInterface {
  public final IBinder remote;

  public AdvertisingIdProxy(IBinder remoteBinder) {
    this.remote = remoteBinder;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  /**
   * Blocking call (flags 0); readException rethrows any exception the remote side wrote. The
   * request is always recycled and the reply only on failure, so on success the caller must
   * recycle it.
   */
  public final Parcel transact(int operation, Parcel data) throws RemoteException {
    Parcel parcel = Parcel.obtain();
    try {
      remote.transact(operation, data, parcel, 0);
      parcel.readException();
    } catch (RuntimeException | RemoteException e) {
      parcel.recycle();
      throw e;
    } finally {
      data.recycle();
    }
    return parcel;
  }

  @Override
  public final String getId() throws RemoteException {
    Parcel _data = Parcel.obtain();
    _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    Parcel _reply = transact(1, _data);
    String _result = _reply.readString();
    _reply.recycle();
    return _result;
  }

  @Override
  public final boolean isLimitAdTrackingEnabled(boolean flag) throws RemoteException {
    Parcel _data = Parcel.obtain();
    _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    _data.writeInt(flag ? 1 : 0);
    Parcel _reply = transact(2, _data);
    // Any nonzero reply int reads as true, matching the 1/0 encoding used for the argument.
    boolean _result = 0 != _reply.readInt();
    _reply.recycle();
    return _result;
  }
}
