/*
 * An empty class with no fields; GraphInstance holds one as its key.
 */
package unnamed;

public final class GraphKey {
}
