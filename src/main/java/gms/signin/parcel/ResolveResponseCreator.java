/*
 * Rebuilds a zaj from a Parcel laid out as a header followed by tagged fields. The loop reads each
 * field's header int, picks the field by its low 16 bits and stops at the end position the header
 * gave.
 */
package gms.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.signin.internal.zaj;

import parcel.ParcelReader;

public final class ResolveResponseCreator
  implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    ResolveAccountResponse resolveAccountResponse = null;
    int first = 0;
    int end = ParcelReader.readHeader(parcel);
    ConnectionResult connectionResult = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Masking with 65535 keeps only the low 16 bits as the field id; for example, 0x00080002 &
      // 65535 is 2.
      switch (65535 & header) {
        case 1:
          first = ParcelReader.readInt(parcel, header);
          break;
        case 2:
          connectionResult = ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
          break;
        case 3:
          resolveAccountResponse = ParcelReader.readParcelable(parcel, header, ResolveAccountResponse.CREATOR);
          break;
        default:
          // Unknown ids are skipped rather than rejected, and fields that never appear keep 0 or
          // null.
          ParcelReader.skipField(parcel, header);
      }
    }
    ParcelReader.checkEnd(parcel, end);
    return new zaj(first, connectionResult, resolveAccountResponse);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zaj[size];
  }
}
