/* Stand-in for a Play services measurement record, which no registry here serves: it holds what it is given. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class zzcl {
    public final long first;
    public final long second;
    public final boolean flag;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final Bundle bundle;
    public final String sixth;

    public zzcl(long first, long second, boolean flag, String third, String fourth, String fifth, Bundle bundle, String sixth) {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.bundle = bundle;
        this.sixth = sixth;
    }
}
