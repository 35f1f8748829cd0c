/*
 * A named graph node id whose toString is its name; COUNTER is one shared GraphIdCounter.
 */
package unnamed;

public final class GraphNodeId {
    public static final GraphIdCounter COUNTER = new GraphIdCounter();
    public final String name;

    public GraphNodeId(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
