/*
 * Rebuilds a zaa from a Parcel in the same header-and-tagged-field layout: fields 1 and 2 are ints
 * and field 3 is an Intent. The loop ends at the position read from the header.
 */
package gms.signin.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zaa;

import parcel.ParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    int second = 0;
    Intent intent = null;
    int first = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch (65535 & header) {
        case 1:
          first = ParcelReader.readInt(parcel, header);
          break;
        case 2:
          second = ParcelReader.readInt(parcel, header);
          break;
        case 3:
          intent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
          break;
        default:
          // Unknown field ids are skipped, absent fields stay 0 or null, and checkEnd runs only
          // after the loop reaches the end.
          ParcelReader.skipField(parcel, header);
      }
    }
    ParcelReader.checkEnd(parcel, end);
    return new zaa(first, second, intent);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zaa[size];
  }
}
