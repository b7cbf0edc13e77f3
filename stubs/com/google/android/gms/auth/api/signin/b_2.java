/* Stand-in for Google sign-in (Play services), which no registry here serves: it signs in the device's own account, without a server. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public interface b_2 {
    /** The Intent that opens the sign-in screen. */
    Intent q();
}
