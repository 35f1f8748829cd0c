/*
 * Reports whether a device handle supports a given list of surfaces.
 */
package unnamed;

import java.util.List;

public interface CaptureSessionHost {
    boolean supportsSurfaces(List surfaces, CameraDeviceHandle device);
}
