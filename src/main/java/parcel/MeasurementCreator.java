/*
 * Parcelable.Creator that rebuilds one of two safe-parcel objects, chosen by the kind passed to
 * the constructor. Kind 0 yields a zzc from a string and an int; every other kind yields a zzcl
 * from two longs, a boolean, four strings and a Bundle. Both branches follow the same loop:
 * validate the header, read tagged fields up to the object's end position, skip ids they do not
 * know, then confirm the end was reached. newArray uses the same switch, so its arrays match the
 * created type.
 */
package parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.measurement.zzcl;

public final class MeasurementCreator implements Parcelable.Creator {

    public final int kind;

    public MeasurementCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each field starts at its default (null, 0 or false) and keeps it when the parcel omits
        // that id, so absent fields reach the constructor as those defaults.
        String str = null;
        String str2 = null;
        String str3 = null;
        Bundle bundleB = null;
        String str4 = null;
        long jP = 0;
        long jP2 = 0;
        boolean zL = false;
        int i = 0;
        switch (this.kind) {
            case 0:
                int end = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only the header's low 16 bits identify the field, and the char cast keeps
                    // exactly those; header 0x00100002 gives id 2.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        str = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        i = SafeParcelReader.readInt(parcel, header);
                    }
                }
                // ensureAtEnd rejects the parcel if reading stopped anywhere but end, for example
                // when a field ran past the object's declared size.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzc(str, i);
            default:
                int end2 = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end2) {
                    int header2 = parcel.readInt();
                    char fieldId2 = (char) header2;
                    if (fieldId2 == 1) {
                        jP = SafeParcelReader.readLong(parcel, header2);
                    } else if (fieldId2 == 2) {
                        jP2 = SafeParcelReader.readLong(parcel, header2);
                    } else if (fieldId2 == 3) {
                        zL = SafeParcelReader.readBoolean(parcel, header2);
                    } else if (fieldId2 == 4) {
                        str = SafeParcelReader.createString(parcel, header2);
                    } else if (fieldId2 == 5) {
                        str2 = SafeParcelReader.createString(parcel, header2);
                    } else if (fieldId2 == 6) {
                        str3 = SafeParcelReader.createString(parcel, header2);
                    } else if (fieldId2 == 7) {
                        bundleB = SafeParcelReader.createBundle(parcel, header2);
                    } else if (fieldId2 != 8) {
                        SafeParcelReader.skipUnknownField(parcel, header2);
                    } else {
                        str4 = SafeParcelReader.createString(parcel, header2);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end2);
                return new zzcl(jP, jP2, zL, str, str2, str3, bundleB, str4);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new zzc[i];
            default:
                return new zzcl[i];
        }
    }
}
