/*
 * Immutable pair of a non-null token string and an int code, set once by the constructor and
 * exposed only through getters.
 */
package parcel;

import androidx.annotation.NonNull;

public final class TokenInfo {

    @NonNull
    private final String token;

    private final int code;


    public TokenInfo(@NonNull String token, int code) {
        this.token = token;
        this.code = code;
    }


    @NonNull
    public final String getToken() {
        return token;
    }


    public final int getCode() {
        return code;
    }
}
