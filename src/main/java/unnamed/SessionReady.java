/*
 * A SessionStatus subclass with nothing added.
 */
package unnamed;

public final class SessionReady extends SessionStatus {
}
