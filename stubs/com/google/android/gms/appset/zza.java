/* Stand-in for a Play services app-set record, which comes only with play-services-base, whose own sign-in classes would clash with the sign-in stand-in: it holds what it is given. */
package com.google.android.gms.appset;

public final class zza {
    public final String first;
    public final String second;

    public zza(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
