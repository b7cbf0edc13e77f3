/* Stand-in for Google sign-in (Play services), which no registry here serves: it signs in the device's own account, without a server. */
package com.google.android.gms.auth.api.signin.internal;

public final class j_2 {
    /** A sign-in flag that Main reads; the stand-in has no use for it. */
    public static int b;

    private j_2() {
    }
}
