/*
 * Holds one ElementQueue that is created with each instance and, being final, is never replaced.
 */
package unnamed;

public final class CameraCloser {
    public final ElementQueue queue = new ElementQueue();
}
