/* Stand-in for Play Games leaderboards, which no registry here serves: the service runs on the device, keeping each player's best in its own preferences file. */
package com.google.android.gms.games;

/** A loaded result; get() is the data it holds. */
public final class AnnotatedData {
    private final Object data;

    public AnnotatedData(Object data) {
        this.data = data;
    }

    /**
     * Returns Object; Play services' AnnotatedData is generic.
     */
    public Object get() {
        return data;
    }
}
