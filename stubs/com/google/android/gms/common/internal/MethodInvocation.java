/* Stand-in for Play services' method-invocation record, which comes only with play-services-base, whose own sign-in classes would clash with the sign-in stand-in: it holds what it is given. */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Only reads from a parcel and keeps two fields, where Play services' MethodInvocation, a
 * SafeParcelable, also writes itself and carries more.
 */
public final class MethodInvocation {
    public final int methodKey;
    public final int resultStatusCode;

    public MethodInvocation(int methodKey, int resultStatusCode) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
    }

    /** Reads one invocation, a safe-parcel object: field 1 the method key, field 2 the result status code. */
    public static final Parcelable.Creator<MethodInvocation> CREATOR = new Parcelable.Creator<MethodInvocation>() {
        @Override
        public MethodInvocation createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int methodKey = 0;
            int resultStatusCode = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 1) {
                    methodKey = SafeParcelReader.readInt(parcel, header);
                } else if ((char) header == 2) {
                    resultStatusCode = SafeParcelReader.readInt(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new MethodInvocation(methodKey, resultStatusCode);
        }

        @Override
        public MethodInvocation[] newArray(int size) {
            return new MethodInvocation[size];
        }
    };
}
