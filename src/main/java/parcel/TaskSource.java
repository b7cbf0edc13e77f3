package parcel;

import K.h_2;

import androidx.annotation.NonNull;

/**
 * Implementations must return a non-null task object.
 */
public interface TaskSource {
    @NonNull
    h_2 getTask();
}
