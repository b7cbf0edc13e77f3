/* Stand-in for Google sign-in (Play services), which needs Play services on the device: it signs in the device's own account, without a server. */
package com.google.android.gms.auth.api;

public final class Auth {
    /** The sign-in API handle; the stand-in's needs no state. */
    public static final Object GoogleSignInApi = new Object();

    private Auth() {
    }
}
