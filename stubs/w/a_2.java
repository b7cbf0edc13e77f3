/* Stand-in for Play Games leaderboards, which no registry here serves: the service runs on the device, keeping each player's best in its own preferences file. */
package w;

/** A player's leaderboard score; x() is the raw score. */
public final class a_2 {
    private final long rawScore;

    public a_2(long rawScore) {
        this.rawScore = rawScore;
    }

    public long x() {
        return rawScore;
    }
}
