/* Stand-in for Google sign-in (Play services), which needs Play services on the device: it signs in the device's own account, without a server. */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

/** Succeeds when its status does; the account is handed over but not needed by its callers. */
public final class GoogleSignInResult {
    private final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        // Drops the account; Play services keeps it for getSignInAccount().
        this.status = status;
    }

    public boolean isSuccess() {
        return status.isSuccess();
    }

    public Status getStatus() {
        return status;
    }
}
