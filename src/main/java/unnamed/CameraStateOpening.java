/*
 * A CameraState implementation with no fields or behavior of its own.
 */
package unnamed;

public final class CameraStateOpening implements CameraState {
}
