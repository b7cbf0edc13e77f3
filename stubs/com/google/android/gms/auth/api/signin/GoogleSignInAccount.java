/* Stand-in for Google sign-in (Play services), which needs Play services on the device: it signs in the device's own account, without a server. */
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only email and scopes, with email as a public field; Play services' account offers getEmail()
 * and more account data.
 */
public final class GoogleSignInAccount implements Parcelable {
    public final String email;
    final String[] scopes;

    GoogleSignInAccount(String email, String[] scopes) {
        this.email = email;
        this.scopes = scopes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(email);
        parcel.writeStringArray(scopes);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel parcel) {
            return new GoogleSignInAccount(parcel.readString(), parcel.createStringArray());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
