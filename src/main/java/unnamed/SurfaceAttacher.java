/*
 * Receives an OutputConfig through attachSurface.
 */
package unnamed;

public interface SurfaceAttacher {
    void attachSurface(OutputConfig outputConfig);
}
