/*
 * Parcelable.Creator selected by kind. Kind 0 reads string fields 1 and 2 into a zza; any other
 * kind reads an int (field 1) and a list of MethodInvocation (field 2) into a TelemetryData. Each
 * branch reads tagged fields up to the end position from validateObjectHeader, skips ids it does
 * not know and checks the end with ensureAtEnd. newArray mirrors the same choice.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zza;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ResultCreator implements Parcelable.Creator {

    public final int kind;
    public ResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // list and str are shared by both branches. A field missing from the parcel leaves null in
        // the built object, and iO stays 0.
        ArrayList list = null;
        String str = null;
        switch (this.kind) {
            case 0:
                String str2 = null;
                int end = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The field id is the header's low 16 bits, taken by the char cast; any other
                    // id, including 0, is skipped.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        str = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        str2 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zza(str, str2);
            default:
                int end2 = SafeParcelReader.validateObjectHeader(parcel);
                int iO = 0;
                while (parcel.dataPosition() < end2) {
                    int header2 = parcel.readInt();
                    char fieldId2 = (char) header2;
                    if (fieldId2 == 1) {
                        iO = SafeParcelReader.readInt(parcel, header2);
                    } else if (fieldId2 != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header2);
                    } else {
                        // Each element is rebuilt through MethodInvocation.CREATOR, so the list
                        // holds MethodInvocation instances.
                        list = SafeParcelReader.createTypedList(parcel, header2, MethodInvocation.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end2);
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
