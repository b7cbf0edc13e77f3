/* Stand-in for a Play services task (sign-in and Play Games): the stand-ins do their work at once, so a task is complete when it is returned. */
package K;

/** A task's success listener. */
public interface f_2 {
    void onSuccess(Object result);
}
