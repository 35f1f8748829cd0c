/*
 * Builds (class, config) entries for message and bundle encodings and collects registered entries
 * in a shared static list.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EncoderSupport {
    /** Every (class, config) pair registered so far, in order. */
    public static final List<Map.Entry<Class<?>, Object>> REGISTERED = new ArrayList<>();

    public static Map.Entry<Class<?>, Object> configureMessage(Class<?> type, MessageConfig config) {
        // SimpleImmutableEntry rejects setValue, so the pair cannot change once built.
        return new AbstractMap.SimpleImmutableEntry<>(type, config);
    }

    public static Map.Entry<Class<?>, Object> configureBundle(Class<?> type, BundleConfig config) {
        return new AbstractMap.SimpleImmutableEntry<>(type, config);
    }

    /**
     * Synchronized on the class, so two registrations cannot add to the list at the same time.
     */
    public static synchronized void register(Map.Entry<Class<?>, Object> entry) {
        REGISTERED.add(entry);
    }

    /**
     * Returns the exception instead of throwing it, so the caller writes throw unsupported(value).
     */
    public static RuntimeException unsupported(Object value) {
        return new UnsupportedOperationException("Cannot encode " + value);
    }
}
