/*
 * Returns the latest image as an AutoCloseable.
 */
package unnamed;

public interface ImageReaderProxy {
    AutoCloseable acquireLatestImage();
}
