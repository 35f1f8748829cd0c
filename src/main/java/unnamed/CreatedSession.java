/*
 * A marker for session creation results; ConstrainedSession and SessionResults implement it.
 */
package unnamed;

public interface CreatedSession {
}
