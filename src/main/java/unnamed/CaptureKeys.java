/*
 * Wraps an untyped map of capture parameters, keyed by the string constants declared here.
 */
package unnamed;

import java.util.Map;

public final class CaptureKeys {
    public static final String ORIENTATION = "ORIENTATION";
    public static final String ORIENTATION_ALT = "ORIENTATION_ALT";
    public static final String BUFFER_SIZE = "BUFFER_SIZE";
    public final Map values;

    public CaptureKeys(Map values) {
        this.values = values;
    }

    /** The orientation, or the default where none is set. */
    public int getInt(int defaultValue) {
        // Only ORIENTATION is read here, not ORIENTATION_ALT; a value that is not an Integer
        // throws ClassCastException.
        Object orientation = values.get(ORIENTATION);
        return orientation == null ? defaultValue : (Integer) orientation;
    }

    public Object get(String key, Object defaultValue) {
        // A key that is present but mapped to null gives null; only an absent key gives the
        // default.
        return values.getOrDefault(key, defaultValue);
    }
}
