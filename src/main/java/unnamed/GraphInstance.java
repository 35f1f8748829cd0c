/*
 * Pairs a GraphKey with a GraphNodeId, both fixed at construction.
 */
package unnamed;

public final class GraphInstance {
    public final GraphKey key;
    public final GraphNodeId id;

    public GraphInstance(GraphKey key, GraphNodeId id) {
        this.key = key;
        this.id = id;
    }
}
