/* Stand-in for Google sign-in (Play services), which no registry here serves: it signs in the device's own account, without a server. */
package auth;

public final class AuthApis {
    /** The sign-in API handle; the stand-in's needs no state. */
    public static final Object signInApi = new Object();

    private AuthApis() {
    }
}
