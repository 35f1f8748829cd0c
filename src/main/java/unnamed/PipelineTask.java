/*
 * A Runnable that passes its request to the pipeline's submit when run; kind is stored but not
 * read, and the caller chooses the thread.
 */
package unnamed;

public final class PipelineTask implements Runnable {
    public final CameraPipeline pipeline;
    public final Request request;
    public final int kind;

    public PipelineTask(CameraPipeline pipeline, Request request, int kind) {
        this.pipeline = pipeline;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        pipeline.submit(request);
    }
}
