/* Stand-in for Play services' Feature record, which no registry here serves: it holds what it is given. */
package com.google.android.gms.common;

public final class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
