/*
 * Checks FeatureRollout's version choice, equality, hashCode and text form, and its Parcel round
 * trip under Robolectric. Every parcel test writes first and then decodes through readBack, which
 * rewinds to position zero and calls CREATOR.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeatureRolloutTest {
    private final FeatureRollout byInt = new FeatureRollout("dark_mode", 5, -1, true);

    private static FeatureRollout readBack(Parcel parcel) {
        // Writing leaves the position at the end of the data. Without this rewind, CREATOR would
        // start reading past everything written.
        parcel.setDataPosition(0);
        return FeatureRollout.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void versionEqualityAndText() {
        // Int 7 with long 5 still gives version 5, so a long other than -1 overrides the int.
        // Equality and hashCode follow the resulting version, not the raw arguments.
        FeatureRollout byLong = new FeatureRollout("dark_mode", 7, 5, true);
        assertEquals(5, byInt.getVersion());
        assertEquals(5, byLong.getVersion());
        assertEquals(byInt, byLong);
        assertEquals(byInt.hashCode(), byLong.hashCode());
        assertNotEquals(byInt, new FeatureRollout("light_mode", 5, -1, true));
        assertNotEquals(byInt, new FeatureRollout("dark_mode", 6, -1, true));
        assertNotEquals(byInt, new FeatureRollout("dark_mode", 5, -1, false));
        assertEquals("FeatureRollout{name=dark_mode, version=5, is_fully_rolled_out=true}", byInt.toString());
    }

    @Test
    public void readsBackWhatItWrote() {
        // The second rollout uses the two-argument constructor with a null name, checking that a
        // null string survives the round trip.
        for (FeatureRollout rollout : new FeatureRollout[]{byInt, new FeatureRollout(null, 9)}) {
            Parcel parcel = Parcel.obtain();
            rollout.writeToParcel(parcel, 0);
            assertEquals(rollout, readBack(parcel));
        }
    }

    @Test
    public void skipsFieldsItDoesNotKnow() {
        Parcel parcel = Parcel.obtain();
        // Builds a parcel by hand. Fields come out of order, and two of their ids are ones
        // FeatureRollout does not read. Each writeHeader gives a field id and a payload size in
        // bytes: 4 for the int, 8 for the long.
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 9, "long unknown field");
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(99);
        ParcelWriter.writeString(parcel, 1, "dark_mode");
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(5);
        ParcelWriter.finishHeader(start, parcel);
        // Fields 9 and 8 are skipped, field 1 gives the name and field 3 the long version. The
        // result equals a rollout built from "dark_mode" and 5 alone.
        assertEquals(new FeatureRollout("dark_mode", 5), readBack(parcel));
    }
}
