/*
 * A marker interface; OutputMap holds one.
 */
package unnamed;

public interface SessionDelegate {
}
