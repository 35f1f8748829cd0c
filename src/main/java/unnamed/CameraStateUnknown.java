/*
 * A stateless CameraState with a shared INSTANCE that is created when the class loads.
 */
package unnamed;

public final class CameraStateUnknown implements CameraState {
    public static final CameraStateUnknown INSTANCE = new CameraStateUnknown();
}
