/* Stand-in for Play services' telemetry record, which comes only with play-services-base, whose own sign-in classes would clash with the sign-in stand-in: it holds what it is given. */
package com.google.android.gms.common.internal;

import java.util.List;

/**
 * No CREATOR here, unlike Play services' parcelable TelemetryData.
 */
public final class TelemetryData {
    public final int version;
    public final List<MethodInvocation> invocations;

    public TelemetryData(int version, List<MethodInvocation> invocations) {
        this.version = version;
        this.invocations = invocations;
    }
}
