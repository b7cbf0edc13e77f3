/* Stand-in for a Play services task (sign-in and Play Games): the stand-ins do their work at once, so a task is complete when it is returned. */
package K;

/** A task's completion listener. */
public interface d_2 {
    void a(h_2 task);
}
