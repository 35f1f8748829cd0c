/*
 * Static helpers here each build one exception and throw it, often with a message made by
 * appending values to a prefix, so a caller can raise an error in one call. The same class also
 * implements several callback interfaces. It backs an output configuration with a surface over a
 * detached SurfaceTexture, maps every result to null, and closes any image that arrives while no
 * request is waiting for it. No instance state is kept, and neither constructor stores anything.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.concurrent.RejectedExecutionException;

public final class CallbackHelpers implements SurfaceAttacher, ResultMapper, ImageListener, Resettable {
    /**
     * The argument is accepted and discarded, and no field is set.
     */
    public CallbackHelpers(Object obj) {
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwShuttingDown(Object executor) {
        // The message is the executor's string form followed by " is shutting down".
        throw new RejectedExecutionException(executor + " is shutting down");
    }

    public static void throwFragmentException(Object fragment, Object detail) {
        // The detail is appended right after the fragment with no separator, so it must carry its
        // own leading space if one is wanted.
        throw new FragmentStateException("Fragment " + fragment + detail);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIndexRange(String prefix, int index, Object middle, int size, Object suffix) {
        // The pieces are appended in order: prefix, index, middle, size, suffix. For example,
        // "Index ", 5, " out of ", 3 and "" give "Index 5 out of 3".
        throw new IndexOutOfBoundsException(new StringBuilder(prefix).append(index).append(middle).append(size).append(suffix).toString());
    }

    /**
     * This is the checked variant, so callers must catch or declare IOException.
     */
    public static void throwIoException(String prefix, Object value) throws IOException {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IOException(message);
    }

    public static void throwIllegalStatePair(String prefix, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalStateExclaimed(String prefix, Object first, Object second, Object third) {
        // Three values follow the prefix and the message ends with '!'. For example, "Bad ", "a",
        // "b", "c" gives "Bad abc!".
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append('!').toString();
        throw new IllegalStateException(message);
    }

    /**
     * The caller's own builder is modified by both appends before the throw, so its contents
     * change as a side effect.
     */
    public static void throwIllegalStateFromBuilder(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalArgumentAppend(String prefix, Object value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalStateJoined(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentTriple(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void throwAbort() {
        throw new AbortException();
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void throwIllegalStateAppend(String prefix, Object value) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateAppended(String prefix, Object value) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalStateConcat(String prefix, Object value) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentConcat(String prefix, Object value) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    @Override // unnamed.SurfaceAttacher
    public void attachSurface(OutputConfig outputConfig) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The default buffer size comes from the output config's size, so frames produced into
        // this surface have that width and height.
        surfaceTexture.setDefaultBufferSize(outputConfig.size.getWidth(), outputConfig.size.getHeight());
        // Detaching means the texture is not bound to any OpenGL ES context when the surface is
        // handed out.
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The callback is given both the surface and its texture, so whatever it does later can
        // reach each of them.
        outputConfig.addOutput(surface, ThreadUtil.getCurrent(), new SurfaceCallback(0, surface, surfaceTexture));
    }

    @Override // unnamed.ResultMapper
    public Object mapResult(Object obj) {
        // The result is null regardless of the input.
        return null;
    }

    @Override // unnamed.ImageListener
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        // An IllegalStateException from acquiring, checking or closing is swallowed, leaving the
        // callback silent. Any other throwable, including a checked one from close(), is rethrown
        // unchanged through sneakyThrow.
        try {
            try {
                AutoCloseable latestImage = imageReaderProxy.acquireLatestImage();
                CameraLog.debug("CaptureNode", "OnImageAvailableListener: mCurrentRequest ID = null, image.isNull = " + (latestImage == null));
                // No request is pending to consume the image, so an acquired image is logged and
                // closed here rather than kept.
                if (latestImage != null) {
                    ThreadChecks.check();
                    CameraLog.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + latestImage);
                    latestImage.close();
                }
            } catch (IllegalStateException unused) {
            }
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw keyword is there only so Java sees this path
            // end.
            throw sneakyThrow(th);
        }
    }

    public CallbackHelpers() {
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as it is,
        // whatever its type.
        throw (T) thrown;
    }
}
