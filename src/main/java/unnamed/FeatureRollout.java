/*
 * Immutable parcelable record of a feature's name, version and full-rollout flag. The version
 * lives in two fields: longVersion, where -1 means unset, and intVersion, which is used in that
 * case. getVersion resolves the pair, and equals, hashCode and toString all go through it. So name
 * "x", intVersion 5 with longVersion -1 equals name "x", intVersion 0 with longVersion 5, when the
 * flags match.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FeatureRollout extends SafeParcelableBase {
    public static final Parcelable.Creator<FeatureRollout> CREATOR = new ParcelableCreator(3);
    public final String name;
    public final int intVersion;
    public final long longVersion;
    public final boolean fullyRolledOut;

    public FeatureRollout(String name, int intVersion, long longVersion, boolean fullyRolledOut) {
        this.name = name;
        this.intVersion = intVersion;
        this.longVersion = longVersion;
        this.fullyRolledOut = fullyRolledOut;
    }

    public final long getVersion() {
        long version = this.longVersion;
        // For example, longVersion -1 with intVersion 7 gives 7, while longVersion 12 gives 12
        // whatever intVersion is.
        return version == -1 ? this.intVersion : version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FeatureRollout) {
            FeatureRollout featureRollout = (FeatureRollout) obj;
            if (ObjectsUtil.equal(this.name, featureRollout.name) && getVersion() == featureRollout.getVersion() && this.fullyRolledOut == featureRollout.fullyRolledOut) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The resolved version is hashed rather than the raw fields, which keeps hashCode
        // consistent with equals.
        return Arrays.hashCode(new Object[]{this.name, getVersion(), this.fullyRolledOut});
    }

    @Override
    public final String toString() {
        FieldStringBuilder fieldStringBuilder = new FieldStringBuilder(this);
        fieldStringBuilder.add("name", this.name);
        fieldStringBuilder.add("version", getVersion());
        fieldStringBuilder.add("is_fully_rolled_out", this.fullyRolledOut);
        return fieldStringBuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be passed to finishHeader after all fields are written.
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.name);
        // Each primitive field is preceded by a header with its field number and byte size: 4 for
        // an int, 8 for a long.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.intVersion);
        ParcelWriter.writeHeader(parcel, 3, 8);
        // Field 3 carries the resolved version, not the raw longVersion, so a -1 there is replaced
        // by intVersion.
        parcel.writeLong(getVersion());
        ParcelWriter.writeHeader(parcel, 4, 4);
        // The boolean is written as the int 1 or 0.
        parcel.writeInt(this.fullyRolledOut ? 1 : 0);
        ParcelWriter.finishHeader(start, parcel);
    }

    public FeatureRollout(String name, long longVersion) {
        // This sets intVersion to -1 and the flag to false. getVersion then returns longVersion,
        // or -1 if longVersion is also -1.
        this(name, -1, longVersion, false);
    }
}
