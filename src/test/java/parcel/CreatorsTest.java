/*
 * Checks that MeasurementCreator and ResultCreator, each in kind 0 and kind 1, build the right
 * objects from safe parcels written by hand with field and object. Every kind must accept fields
 * in any order, skip ids it does not know, leave absent fields at null, 0 or false, throw
 * SafeParcelReader.ParseException when a field overruns its object, and make arrays of its own
 * type.
 */
package parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.appset.zza;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.measurement.zzcl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class CreatorsTest {
    /** Writes a safe-parcel header (id in the low 16 bits, size in the high 16) before what body writes. */
    static void field(Parcel parcel, int id, Consumer<Parcel> body) {
        int header = parcel.dataPosition();
        // A placeholder for the header, patched once the body's length is known.
        parcel.writeInt(0);
        body.accept(parcel);
        int end = parcel.dataPosition();
        parcel.setDataPosition(header);
        // The size excludes the 4-byte header: an int body at position 0 ends at 8, so field 1
        // gets 1 | 4 << 16 = 262145; ids and sizes must stay under 65536, having 16 bits each.
        parcel.writeInt(id | (end - header - 4) << 16);
        parcel.setDataPosition(end);
    }

    static Parcel object(Consumer<Parcel> fields) {
        Parcel parcel = Parcel.obtain();
        // The object is itself a field, id 20293, around all the others; rewinding lets the
        // creator read from the start.
        field(parcel, 20293, fields);
        parcel.setDataPosition(0);
        return parcel;
    }

    /** An object header that promises 6 bytes around a field of 8. */
    static Parcel tooShort() {
        Parcel parcel = Parcel.obtain();
        // The reader's end is 4 + 6 = 10, but the field inside runs to byte 12, so a creator
        // reading it must overrun and fail.
        parcel.writeInt(20293 | 6 << 16);
        field(parcel, 99, p -> p.writeInt(1));
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * A string field with id 99, which neither creator reads; tests put it among real fields to
     * prove unknown ids are skipped.
     */
    static final Consumer<Parcel> UNKNOWN = p -> field(p, 99, q -> q.writeString("skip me"));

    @Test
    public void measurementCreatorReadsBothKinds() {
        MeasurementCreator kind0 = new MeasurementCreator(0);
        zzc c = (zzc) kind0.createFromParcel(object(p -> {
            field(p, 2, q -> q.writeInt(7));
            UNKNOWN.accept(p);
            field(p, 1, q -> q.writeString("app set"));
        }));
        assertEquals("app set", c.id);
        assertEquals(7, c.scope);
        zzc empty = (zzc) kind0.createFromParcel(object(p -> { }));
        assertNull(empty.id);
        assertEquals(0, empty.scope);
        assertThrows(SafeParcelReader.ParseException.class, () -> kind0.createFromParcel(tooShort()));
        assertTrue(kind0.newArray(2) instanceof zzc[]);

        MeasurementCreator kind1 = new MeasurementCreator(1);
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        zzcl m = (zzcl) kind1.createFromParcel(object(p -> {
            // Ids 8 down to 1 with an unknown in between: 1 and 2 are longs, 3 an int read as the
            // flag (1 gives true), 4 to 6 and 8 strings, 7 a bundle.
            field(p, 8, q -> q.writeString("eight"));
            field(p, 7, q -> q.writeBundle(extras));
            UNKNOWN.accept(p);
            field(p, 3, q -> q.writeInt(1));
            field(p, 6, q -> q.writeString("six"));
            field(p, 2, q -> q.writeLong(22L));
            field(p, 5, q -> q.writeString("five"));
            field(p, 1, q -> q.writeLong(11L));
            field(p, 4, q -> q.writeString("four"));
        }));
        assertEquals(11L, m.first);
        assertEquals(22L, m.second);
        assertTrue(m.flag);
        assertEquals("four", m.third);
        assertEquals("five", m.fourth);
        assertEquals("six", m.fifth);
        assertEquals("v", m.bundle.getString("k"));
        assertEquals("eight", m.sixth);
        zzcl none = (zzcl) kind1.createFromParcel(object(p -> field(p, 2, q -> q.writeLong(3L))));
        assertEquals(0L, none.first);
        assertFalse(none.flag);
        assertNull(none.third);
        assertNull(none.bundle);
        assertThrows(SafeParcelReader.ParseException.class, () -> kind1.createFromParcel(tooShort()));
        assertTrue(kind1.newArray(2) instanceof zzcl[]);
    }

    @Test
    public void resultCreatorReadsBothKinds() {
        ResultCreator kind0 = new ResultCreator(0);
        zza a = (zza) kind0.createFromParcel(object(p -> {
            field(p, 2, q -> q.writeString("second"));
            UNKNOWN.accept(p);
            field(p, 1, q -> q.writeString("first"));
        }));
        assertEquals("first", a.first);
        assertEquals("second", a.second);
        assertNull(((zza) kind0.createFromParcel(object(p -> field(p, 2, q -> q.writeString("x"))))).first);
        assertThrows(SafeParcelReader.ParseException.class, () -> kind0.createFromParcel(tooShort()));
        assertTrue(kind0.newArray(2) instanceof zza[]);

        ResultCreator kind1 = new ResultCreator(1);
        TelemetryData t = (TelemetryData) kind1.createFromParcel(object(p -> {
            field(p, 2, q -> {
                // A typed list: the count 2, then for each element a 1 marking it present and a
                // nested object with its own 20293 header.
                q.writeInt(2);
                for (int key = 1; key <= 2; key++) {
                    int methodKey = key;
                    q.writeInt(1);
                    field(q, 20293, r -> {
                        field(r, 2, s -> s.writeInt(0));
                        UNKNOWN.accept(r);
                        // Element key gets methodKey 6630 + key, so index 1 must read 6632,
                        // proving list order is kept.
                        field(r, 1, s -> s.writeInt(6630 + methodKey));
                    });
                }
            });
            UNKNOWN.accept(p);
            field(p, 1, q -> q.writeInt(3));
        }));
        assertEquals(3, t.version);
        assertEquals(2, t.invocations.size());
        assertEquals(6632, t.invocations.get(1).methodKey);
        TelemetryData none = (TelemetryData) kind1.createFromParcel(object(p -> { }));
        assertEquals(0, none.version);
        assertNull(none.invocations);
        assertThrows(SafeParcelReader.ParseException.class, () -> kind1.createFromParcel(tooShort()));
        assertTrue(kind1.newArray(2) instanceof TelemetryData[]);
    }
}
