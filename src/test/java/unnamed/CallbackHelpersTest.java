/*
 * Checks CallbackHelpers under Robolectric: the throw helpers' exception types and messages,
 * surface attachment and its deferred release, result mapping, and image-available handling. Each
 * test uses one helpers instance and records callback side effects in calls. JUnit builds a new
 * test instance for every test method, so neither field carries over between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.RejectedExecutionException;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackHelpersTest {
    private final CallbackHelpers helpers = new CallbackHelpers();
    /**
     * Callbacks under test append here in the order they ran, so a test can compare the whole
     * sequence at once.
     */
    private final List<Object> calls = new ArrayList<>();

    /**
     * Compares the exact class rather than assignability, so a subclass thrown instead of the
     * expected type fails. A null message means the helper must throw without a message.
     */
    private static void expect(Class<?> type, String message, ThrowingRunnable call) {
        Throwable thrown = assertThrows(Throwable.class, call);
        assertEquals(type, thrown.getClass());
        assertEquals(message, thrown.getMessage());
    }

    @Test
    public void throwHelpersJoinTheirPartsIntoTheMessage() {
        // Helpers that take no parts throw with a null message. The others join their arguments in
        // order, with no separator added.
        expect(IllegalArgumentException.class, null, CallbackHelpers::throwIllegalArgument);
        expect(RejectedExecutionException.class, "pool is shutting down", () -> CallbackHelpers.throwShuttingDown("pool"));
        expect(FragmentStateException.class, "Fragment A not attached", () -> CallbackHelpers.throwFragmentException("A", " not attached"));
        expect(IllegalStateException.class, "state", () -> CallbackHelpers.throwIllegalState("state"));
        // Worked join: "Index " + 5 + " out of range for size " + 3 + "" gives "Index 5 out of
        // range for size 3".
        expect(IndexOutOfBoundsException.class, "Index 5 out of range for size 3",
                () -> CallbackHelpers.throwIndexRange("Index ", 5, " out of range for size ", 3, ""));
        expect(IOException.class, "io1", () -> CallbackHelpers.throwIoException("io", 1));
        expect(IllegalStateException.class, "ab1", () -> CallbackHelpers.throwIllegalStatePair("a", "b", 1));
        expect(IllegalStateException.class, "abc1!", () -> CallbackHelpers.throwIllegalStateExclaimed("a", "b", "c", 1));
        // The builder variant appends into the caller's own StringBuilder. After the call, that
        // builder holds "ab1", not just "a".
        StringBuilder builder = new StringBuilder("a");
        expect(IllegalStateException.class, "ab1", () -> CallbackHelpers.throwIllegalStateFromBuilder(builder, "b", 1));
        assertEquals("ab1", builder.toString());
        expect(ClassCastException.class, null, CallbackHelpers::throwClassCast);
        expect(IndexOutOfBoundsException.class, "index", () -> CallbackHelpers.throwIndexOutOfBounds("index"));
        expect(IllegalArgumentException.class, "a1", () -> CallbackHelpers.throwIllegalArgumentAppend("a", 1));
        expect(IllegalStateException.class, "ab1", () -> CallbackHelpers.throwIllegalStateJoined("a", "b", 1));
        expect(IllegalArgumentException.class, "abc1", () -> CallbackHelpers.throwIllegalArgumentTriple("a", "b", "c", 1));
        expect(AbortException.class, null, CallbackHelpers::throwAbort);
        expect(RuntimeException.class, "runtime", () -> CallbackHelpers.throwRuntime("runtime"));
        expect(IllegalStateException.class, "a1", () -> CallbackHelpers.throwIllegalStateAppend("a", 1));
        expect(NoSuchElementException.class, null, CallbackHelpers::throwNoSuchElement);
        expect(IllegalArgumentException.class, "argument", () -> CallbackHelpers.throwIllegalArgumentMessage("argument"));
        expect(IllegalStateException.class, "a1", () -> CallbackHelpers.throwIllegalStateAppended("a", 1));
        expect(UnsupportedOperationException.class, null, CallbackHelpers::throwUnsupported);
        expect(IllegalStateException.class, "a1", () -> CallbackHelpers.throwIllegalStateConcat("a", 1));
        expect(IllegalArgumentException.class, "a1", () -> CallbackHelpers.throwIllegalArgumentConcat("a", 1));
    }

    @Test
    public void attachSurfaceAddsASurfaceThatReleaseFreesOnTheLooper() {
        OutputConfig config = new OutputConfig(new Size(640, 480));
        helpers.attachSurface(config);
        // The test takes the first key of outputs, which is the surface that attachSurface added.
        Surface surface = config.outputs.keySet().iterator().next();
        assertTrue(surface.isValid());
        // Release does not free the surface at once. It stays valid until the main looper is idled
        // and runs the queued work, and only then becomes invalid.
        config.release();
        assertTrue(surface.isValid());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(surface.isValid());
    }

    @Test
    public void mapResultGivesNull() {
        assertNull(helpers.mapResult("result"));
    }

    @Test
    public void onImageAvailableClosesAnAcquiredImage() {
        // The first supplier hands back a closeable image that records "closed". Returning null
        // means no image, which must neither close anything nor throw. Only one entry is recorded.
        helpers.onImageAvailable(() -> () -> calls.add("closed"));
        helpers.onImageAvailable(() -> null);
        assertEquals(List.of("closed"), calls);
    }

    @Test
    public void onImageAvailableSwallowsIllegalStateButNotACheckedException() {
        // An IllegalStateException while acquiring is swallowed, so this call returns normally. A
        // checked IOException from close is rethrown as the very same object.
        helpers.onImageAvailable(() -> {
            throw new IllegalStateException("reader closed");
        });
        IOException failure = new IOException("close failed");
        assertSame(failure, assertThrows(IOException.class, () -> helpers.onImageAvailable(() -> () -> {
            throw failure;
        })));
    }
}
