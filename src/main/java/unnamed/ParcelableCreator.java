/*
 * A Parcelable.Creator for FeatureRollout that reads a header-framed object and its numbered
 * fields, and makes arrays of the right type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    /** Reads back what FeatureRollout.writeToParcel wrote; fields it does not know are skipped. */
    @Override
    public Object createFromParcel(Parcel parcel) {
        // readSize runs before dataPosition, so the end is measured from after any long-form size
        // int. For example, a size of 20 read with the position then at 8 gives an end of 28.
        int end = readSize(parcel.readInt(), parcel) + parcel.dataPosition();
        String name = null;
        int intVersion = 0;
        long longVersion = 0;
        boolean fullyRolledOut = false;
        // An object with size 0 reads no fields and yields the defaults: null name, zeros and
        // false.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Each field's end is found the same way, so seeking to it after the switch skips
            // unknown ids and any bytes a known field left unread.
            int fieldEnd = readSize(header, parcel) + parcel.dataPosition();
            // The low 16 bits of the header hold the field id.
            switch (header & 0xFFFF) {
                case 1:
                    name = parcel.readString();
                    break;
                case 2:
                    intVersion = parcel.readInt();
                    break;
                case 3:
                    longVersion = parcel.readLong();
                    break;
                case 4:
                    // Any nonzero int reads as true.
                    fullyRolledOut = parcel.readInt() != 0;
                    break;
                default:
                    break;
            }
            parcel.setDataPosition(fieldEnd);
        }
        return new FeatureRollout(name, intVersion, longVersion, fullyRolledOut);
    }

    @Override
    public Object[] newArray(int size) {
        return new FeatureRollout[size];
    }

    /** Reads the size that follows a header, from the header itself or the int after it. */
    private static int readSize(int header, Parcel parcel) {
        // When the top half is 0xFFFF, the size is in the next int; otherwise the top 16 bits are
        // the size. For example, header 0x00040002 is id 2 with size 4.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }
}
