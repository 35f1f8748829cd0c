/*
 * Exposes an executor and accepts requests through submit; GraphTask calls submit from its run.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface CameraGraphHolder {
    Executor getExecutor();

    void submit(Request request);
}
