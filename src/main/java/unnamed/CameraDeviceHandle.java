/*
 * A device handle whose one operation is close, returning nothing.
 */
package unnamed;

public interface CameraDeviceHandle {
    void close();
}
