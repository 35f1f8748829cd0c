/*
 * Keeps an output size and, for each surface, a step that hands that surface's callback to an
 * executor.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class OutputConfig {
    public final Size size;
    /** Each kept surface with the step that hands its callback to its executor. */
    public final Map<Surface, Runnable> outputs = new LinkedHashMap<>();

    public OutputConfig(Size size) {
        this.size = size;
    }

    public void addOutput(Surface surface, Executor executor, SurfaceCallback callback) {
        // Adding the same surface again replaces its earlier step but keeps its first position in
        // the order.
        outputs.put(surface, () -> executor.execute(callback));
    }

    public void release() {
        // Runs the steps in insertion order; each one only queues its callback on its executor, so
        // the callback may run later.
        for (Runnable release : outputs.values()) {
            release.run();
        }
    }
}
