/*
 * A callback told when an ImageReaderProxy has an image available.
 */
package unnamed;

public interface ImageListener {
    void onImageAvailable(ImageReaderProxy imageReaderProxy);
}
