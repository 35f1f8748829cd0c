/*
 * Holds one GraphContext, fixed at construction.
 */
package unnamed;

public final class GraphHolder {
    public final GraphContext context;

    public GraphHolder(GraphContext context) {
        this.context = context;
    }
}
