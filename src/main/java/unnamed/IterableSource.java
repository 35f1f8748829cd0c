/*
 * An Iterable of Object with no added methods.
 */
package unnamed;

public interface IterableSource extends Iterable<Object> {
}
