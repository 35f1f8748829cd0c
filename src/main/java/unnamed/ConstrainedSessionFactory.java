/*
 * Builds a constrained high-speed capture session from a map whose values are surfaces. It first
 * asks the host whether the camera device supports those surfaces. If not, the device is closed
 * and a shared failure result is returned. Otherwise the map is converted through the stored
 * delegate and wrapped in a session with default settings.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ConstrainedSessionFactory implements SessionFactory {
    public final SessionDelegate delegate;

    public ConstrainedSessionFactory(SessionDelegate sessionDelegate, SessionConfig sessionConfig) {
        // getClass() acts as a null check, so a null config throws NullPointerException here even
        // though the config is not kept.
        sessionConfig.getClass();
        this.delegate = sessionDelegate;
    }

    @Override // unnamed.SessionFactory
    public final CreatedSession createSession(CaptureSessionHost captureSessionHost, Map map, CameraDeviceHandle cameraDevice) {
        captureSessionHost.getClass();
        map.getClass();
        cameraDevice.getClass();
        Set<Map.Entry> entrySet = map.entrySet();
        ArrayList surfaces = new ArrayList(map.size());
        for (Map.Entry entry : entrySet) {
            surfaces.add((Surface) entry.getValue());
        }
        if (!captureSessionHost.supportsSurfaces(surfaces, cameraDevice)) {
            Log.w("CXCP", "Failed to create ConstrainedHighSpeedCaptureSession from " + captureSessionHost + " for " + cameraDevice + "!");
            // The device is closed on failure, so the caller must not use it afterwards.
            cameraDevice.close();
            return SessionResults.FAILED;
        }
        OutputMap outputMap = SurfaceMapper.map(map, this.delegate);
        return new ConstrainedSession(SessionSettings.DEFAULT, outputMap);
    }
}
