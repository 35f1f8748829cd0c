/*
 * An ArrayDeque of Object with no added behavior; as an ArrayDeque it rejects null elements.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ElementQueue extends ArrayDeque<Object> {
}
