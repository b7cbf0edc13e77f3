package parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.internal.measurement.zzcl;

import l.b_2;

/**
 * kind 0 builds a zzc from a string and an int. Any other kind builds a zzcl from fields 1 to 8.
 */
public final class MeasurementCreator implements Parcelable.Creator {

    public final int kind;

    public MeasurementCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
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
                int iS = b_2.s(parcel);
                while (parcel.dataPosition() < iS) {
                    int iN = parcel.readInt();
                    // Only the low 16 bits of the header are compared as the field id.
                    char c = (char) iN;
                    if (c == 1) {
                        str = b_2.f(parcel, iN);
                    } else if (c != 2) {
                        b_2.r(parcel, iN);
                    } else {
                        i = b_2.o(parcel, iN);
                    }
                }
                b_2.k(parcel, iS);
                // A missing field 1 leaves the string null, and a missing field 2 leaves the int
                // at 0.
                return new zzc(str, i);
            default:
                int iS2 = b_2.s(parcel);
                while (parcel.dataPosition() < iS2) {
                    int iN2 = parcel.readInt();
                    char c2 = (char) iN2;
                    if (c2 == 1) {
                        jP = b_2.p(parcel, iN2);
                    } else if (c2 == 2) {
                        jP2 = b_2.p(parcel, iN2);
                    } else if (c2 == 3) {
                        zL = b_2.l(parcel, iN2);
                    } else if (c2 == 4) {
                        str = b_2.f(parcel, iN2);
                    } else if (c2 == 5) {
                        str2 = b_2.f(parcel, iN2);
                    } else if (c2 == 6) {
                        str3 = b_2.f(parcel, iN2);
                    } else if (c2 == 7) {
                        bundleB = b_2.b(parcel, iN2);
                    } else if (c2 != '\b') {
                        b_2.r(parcel, iN2);
                    } else {
                        str4 = b_2.f(parcel, iN2);
                    }
                }
                b_2.k(parcel, iS2);
                // Absent fields keep their defaults: 0 for the longs, false for the flag, and null
                // for the strings and the bundle.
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
