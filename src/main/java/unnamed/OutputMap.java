/*
 * Pairs an untyped surface map with a SessionDelegate, both fixed at construction.
 */
package unnamed;

import java.util.Map;

public final class OutputMap {
    public final Map surfaces;
    public final SessionDelegate delegate;

    public OutputMap(Map surfaces, SessionDelegate delegate) {
        this.surfaces = surfaces;
        this.delegate = delegate;
    }
}
