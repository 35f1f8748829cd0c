/*
 * A one-argument function whose default dispose calls invoke with null and returns the result.
 */
package unnamed;

public interface CameraDisposer {
    Object invoke(Object obj);

    default Object dispose() {
        return invoke(null);
    }
}
