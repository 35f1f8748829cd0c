/*
 * A volatile long counter that NEXT_ID updates atomically; the updater finds nextId by name, so
 * renaming the field breaks it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class GraphIdCounter {
    public static final AtomicLongFieldUpdater<GraphIdCounter> NEXT_ID = AtomicLongFieldUpdater.newUpdater(GraphIdCounter.class, "nextId");
    public volatile long nextId;
}
