/* Stand-in for Play Games leaderboards, which no registry here serves: the service runs on the device, keeping each player's best in its own preferences file. */
package t;

/** A loaded result; a() is the data it holds. */
public final class a_2 {
    private final Object data;

    public a_2(Object data) {
        this.data = data;
    }

    public Object a() {
        return data;
    }
}
