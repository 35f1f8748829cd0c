/*
 * Holds an untyped metadata map by reference, fixed at construction.
 */
package unnamed;

import java.util.Map;

public final class CaptureRequestHolder {
    public final Map metadata;

    public CaptureRequestHolder(Map metadata) {
        this.metadata = metadata;
    }
}
