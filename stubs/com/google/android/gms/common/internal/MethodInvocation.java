/* Stand-in for Play services' method-invocation record, which no registry here serves: it holds what it is given. */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import l.b_2;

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
            int end = b_2.s(parcel);
            int methodKey = 0;
            int resultStatusCode = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 1) {
                    methodKey = b_2.o(parcel, header);
                } else if ((char) header == 2) {
                    resultStatusCode = b_2.o(parcel, header);
                } else {
                    b_2.r(parcel, header);
                }
            }
            b_2.k(parcel, end);
            return new MethodInvocation(methodKey, resultStatusCode);
        }

        @Override
        public MethodInvocation[] newArray(int size) {
            return new MethodInvocation[size];
        }
    };
}
