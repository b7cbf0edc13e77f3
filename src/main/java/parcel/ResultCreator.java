package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zza;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;

import l.b_2;

/**
 * kind selects the type built. 0 reads a zza, and any other value reads a TelemetryData. newArray
 * follows the same choice.
 */
public final class ResultCreator implements Parcelable.Creator {

    public final int kind;
    public ResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList list = null;
        String str = null;
        switch (this.kind) {
            case 0:
                String str2 = null;
                int iS = b_2.s(parcel);
                while (parcel.dataPosition() < iS) {
                    int iN = parcel.readInt();
                    // The cast keeps the low 16 bits of the header as the field id, while the full
                    // header is passed on to the readers.
                    char c = (char) iN;
                    if (c == 1) {
                        str = b_2.f(parcel, iN);
                    } else if (c != 2) {
                        b_2.r(parcel, iN);
                    } else {
                        str2 = b_2.f(parcel, iN);
                    }
                }
                // Fields absent from the parcel stay null, so zza can receive null strings.
                b_2.k(parcel, iS);
                return new zza(str, str2);
            default:
                int iS2 = b_2.s(parcel);
                int iO = 0;
                while (parcel.dataPosition() < iS2) {
                    int iN2 = parcel.readInt();
                    char c2 = (char) iN2;
                    if (c2 == 1) {
                        iO = b_2.o(parcel, iN2);
                    } else if (c2 != 2) {
                        b_2.r(parcel, iN2);
                    } else {
                        list = b_2.j(parcel, iN2, MethodInvocation.CREATOR);
                    }
                }
                b_2.k(parcel, iS2);
                // A missing field 1 gives 0, and a missing field 2 gives a null list.
                return new TelemetryData(iO, list);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new zza[i];
            default:
                return new TelemetryData[i];
        }
    }
}
