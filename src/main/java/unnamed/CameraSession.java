/*
 * Holds one mutable SessionState, which stays null until something assigns it.
 */
package unnamed;

public final class CameraSession {
    public SessionState state;
}
