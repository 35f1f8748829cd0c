/*
 * A Runnable that releases a surface and then its texture.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceCallback implements Runnable {
    public final int kind;
    public final Surface surface;
    public final SurfaceTexture texture;

    public SurfaceCallback(int kind, Surface surface, SurfaceTexture texture) {
        this.kind = kind;
        this.surface = surface;
        this.texture = texture;
    }

    @Override
    public void run() {
        // Only kind 0 releases; for any other kind, run does nothing.
        if (kind == 0) {
            surface.release();
            texture.release();
        }
    }
}
