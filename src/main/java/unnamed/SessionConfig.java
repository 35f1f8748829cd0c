/*
 * An empty class with no fields or behavior.
 */
package unnamed;

public final class SessionConfig {
}
