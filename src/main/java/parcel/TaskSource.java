/*
 * Implemented by types that supply a non-null Task on request.
 */
package parcel;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface TaskSource {
    @NonNull
    Task getTask();
}
