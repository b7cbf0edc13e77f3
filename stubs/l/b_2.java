/* Stand-in for Play services' safe-parcel reader, which no registry here serves. */
package l;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads safe-parcel objects. Each field starts with a header int: the low 16 bits are the field
 * id and the high 16 bits the size in bytes of the value that follows. An object starts with a
 * header of the same form whose size covers all its fields.
 */
public final class b_2 {
    private b_2() {
    }

    private static int size(int header) {
        return header >>> 16;
    }

    /** Reads an object's header and returns the position where the object ends. */
    public static int s(Parcel parcel) {
        int header = parcel.readInt();
        return parcel.dataPosition() + size(header);
    }

    public static String f(Parcel parcel, int header) {
        int start = parcel.dataPosition();
        if (size(header) == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size(header));
        return value;
    }

    public static int o(Parcel parcel, int header) {
        return parcel.readInt();
    }

    public static long p(Parcel parcel, int header) {
        return parcel.readLong();
    }

    public static boolean l(Parcel parcel, int header) {
        return parcel.readInt() != 0;
    }

    public static Bundle b(Parcel parcel, int header) {
        int start = parcel.dataPosition();
        if (size(header) == 0) {
            return null;
        }
        Bundle value = parcel.readBundle(b_2.class.getClassLoader());
        parcel.setDataPosition(start + size(header));
        return value;
    }

    /** Reads a typed list: a count, then each item behind a non-zero marker (zero for null). */
    public static <T> ArrayList<T> j(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int start = parcel.dataPosition();
        if (size(header) == 0) {
            return null;
        }
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size(header));
        return value;
    }

    /** Skips a field. */
    public static void r(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + size(header));
    }

    /** Checks that the object ended exactly at end. */
    public static void k(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Object should end at " + end + " but ends at " + parcel.dataPosition());
        }
    }
}
