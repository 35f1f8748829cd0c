/*
 * Holds a lock and a closed flag, and makes a GraphInstance from a key and an id.
 */
package unnamed;

public final class GraphContext {
    public final Object lock = new Object();
    public boolean closed;

    public GraphInstance createGraph(GraphKey key, GraphNodeId id) {
        return new GraphInstance(key, id);
    }
}
