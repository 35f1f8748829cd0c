/*
 * A marker interface with no methods; CameraStateError, CameraStateOpening and CameraStateUnknown
 * implement it.
 */
package unnamed;

public interface CameraState {
}
