/*
 * A Runnable that hands its request to the graph's submit when run; kind is stored but not read,
 * and the caller chooses the thread.
 */
package unnamed;

public final class GraphTask implements Runnable {
    public final CameraGraphHolder graph;
    public final Request request;
    public final int kind;

    public GraphTask(CameraGraphHolder graph, Request request, int kind) {
        this.graph = graph;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        graph.submit(request);
    }
}
