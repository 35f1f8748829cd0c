/*
 * Adapts one Iterator to IterableSource. iterator() hands back that same instance on every call,
 * so the elements can be traversed only once.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorWrapper implements IterableSource {
    public final Iterator source;

    public IteratorWrapper(Iterator it) {
        this.source = it;
    }

    @Override
    public final Iterator iterator() {
        return this.source;
    }
}
