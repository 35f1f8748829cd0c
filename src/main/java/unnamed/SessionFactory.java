/*
 * Creates a session from a host, an untyped map and a device handle.
 */
package unnamed;

import java.util.Map;

public interface SessionFactory {
    CreatedSession createSession(CaptureSessionHost host, Map map, CameraDeviceHandle device);
}
