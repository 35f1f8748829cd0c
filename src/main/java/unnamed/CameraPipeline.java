/*
 * Exposes an executor and accepts requests through submit; PipelineTask calls submit from its run.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface CameraPipeline {
    Executor getExecutor();

    void submit(Request request);
}
