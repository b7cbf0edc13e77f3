/* Stand-in for a Play services task (sign-in and Play Games): the stand-ins do their work at once, so a task is complete when it is returned. */
package K;

import android.app.Activity;

public final class h_2 {
    private final boolean successful;
    private final Object result;

    public h_2(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    /** Whether the task succeeded. */
    public boolean o() {
        return successful;
    }

    /** Hands the completed task to a completion listener. */
    public h_2 c(Activity activity, d_2 listener) {
        listener.a(this);
        return this;
    }

    /** Hands the result to a success listener when the task succeeded. */
    public h_2 f(f_2 listener) {
        if (successful) {
            listener.onSuccess(result);
        }
        return this;
    }

    public h_2 g(Activity activity, f_2 listener) {
        return f(listener);
    }
}
