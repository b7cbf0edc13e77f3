/* Stand-in for a Play services app-set record, which comes only with play-services-base, whose own sign-in classes would clash with the sign-in stand-in: it holds what it is given. */
package com.google.android.gms.appset;

public final class zzc {
    public final String id;
    public final int scope;

    public zzc(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
