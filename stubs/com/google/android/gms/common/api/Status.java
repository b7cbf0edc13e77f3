/* Stand-in for Google sign-in (Play services), which no registry here serves: it signs in the device's own account, without a server. */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/** A call's outcome: code 0 is success; P() is the message, null when there is none. */
public final class Status implements Parcelable {
    public static final Status l_3 = new Status(0, null);
    public static final Status n = new Status(8, null);

    public final int code;
    private final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String P() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
        parcel.writeString(message);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            return new Status(parcel.readInt(), parcel.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
