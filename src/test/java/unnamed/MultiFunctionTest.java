/*
 * Exercises each kind of MultiFunction. The kind number, given with a payload at construction,
 * picks what invoke does with its argument. Tests share calls, which records side effects in
 * order, and queued, which keeps the tasks the fake executor received without running them. A test
 * can check that nothing happened yet, then run a task by hand. Kind 8 is also picked by a
 * two-argument constructor, and kind 18 reaches the default branch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.hardware.camera2.CaptureResult;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import kotlin.Unit;
import org.junit.Test;

public class MultiFunctionTest {
    private final List<Object> calls = new ArrayList<>();
    private final List<Runnable> queued = new ArrayList<>();

    private Object invoke(int kind, Object payload, Object obj) {
        return new MultiFunction(kind, payload).invoke(obj);
    }

    /** A pipeline and a graph whose executor only queues the tasks. */
    private final class Pipeline implements CameraPipeline, CameraGraphHolder {
        @Override
        public Executor getExecutor() {
            // Each task lands in queued instead of running, so submit happens only when a test
            // runs the task.
            return queued::add;
        }

        @Override
        public void submit(Request request) {
            calls.add(request);
        }
    }

    @Test
    public void kind0PrintsTheContainerAsThisCollection() {
        Container container = new Container() {
        };
        // Kind 0 gives "(this Collection)" when the argument is the payload itself, and the
        // argument's own string form otherwise, as with 5.
        assertEquals("(this Collection)", invoke(0, container, container));
        assertEquals("5", invoke(0, container, 5));
    }

    @Test
    public void kind1ReportsSuccessCancellationOrFailure() {
        ResultCompleter completer = new ResultCompleter() {
            public void onSuccess(Object value) {
                calls.add("success " + value);
            }

            public void onFailure(Throwable error) {
                calls.add(error);
            }

            public void onCancelled() {
                calls.add("cancelled");
            }
        };
        RuntimeException failure = new RuntimeException();
        // null leads to onSuccess(null), a CancellationException to onCancelled, and any other
        // throwable to onFailure with that same object.
        for (Object error : new Object[]{null, new CancellationException(), failure}) {
            invoke(1, completer, error);
        }
        assertEquals(List.of("success null", "cancelled", failure), calls);
    }

    private void assertSubmittedWhenRun(int kind) {
        Request request = new Request();
        invoke(kind, new Pipeline(), request);
        assertEquals(List.of(), calls);
        // Running the queued task is what submits the request. Before that, calls was empty.
        queued.get(0).run();
        assertEquals(List.of(request), calls);
        // A null request throws before anything is queued, so the queue still holds only the first
        // task.
        assertThrows(NullPointerException.class, () -> invoke(kind, new Pipeline(), null));
        assertEquals(1, queued.size());
    }

    @Test
    public void kind2SubmitsToThePipelineWhenItsExecutorRuns() {
        assertSubmittedWhenRun(2);
    }

    @Test
    public void kind3SubmitsToTheGraphWhenItsExecutorRuns() {
        assertSubmittedWhenRun(3);
    }

    @Test
    public void kinds4And5ResumeWithUnit() {
        // Both kinds resume the handle with a result wrapping Unit and also return Unit.
        ResumeHandle handle = result -> calls.add(result.value);
        assertSame(Unit.INSTANCE, invoke(4, handle, null));
        assertSame(Unit.INSTANCE, invoke(5, handle, null));
        assertEquals(List.of(Unit.INSTANCE, Unit.INSTANCE), calls);
    }

    @Test
    public void kind6GivesTheMode() {
        assertEquals(3, invoke(6, new ModeHolder(3), null));
    }

    /**
     * Leaving rotation null omits the orientation key, while the buffer size is always 1920x1080.
     * The listener records "changed", so a test can count how often kind 7 reported a change.
     */
    private SessionState sessionState(Integer rotation) {
        Map values = new HashMap();
        if (rotation != null) {
            values.put(CaptureKeys.ORIENTATION, rotation);
        }
        values.put(CaptureKeys.BUFFER_SIZE, new Size(1920, 1080));
        SessionState state = new SessionState();
        state.current = new CaptureKeys(values);
        state.pending = new CaptureKeys(values);
        state.builderKind = 2;
        state.listener = () -> calls.add("changed");
        return state;
    }

    private CaptureKeys rotate(SessionState state, int rotation) {
        CameraSession session = new CameraSession();
        session.state = state;
        // Kind 7 returns Unit and writes its result into state.pending, so the caller reads the
        // new keys from the state afterwards.
        assertSame(Unit.INSTANCE, invoke(7, session, rotation));
        return (CaptureKeys) state.pending;
    }

    @Test
    public void kind7QuarterTurnSwapsTheBuffer() {
        SessionState state = sessionState(Surface.ROTATION_0);
        // A quarter turn, 0 to 90, swaps width and height, so 1920x1080 becomes 1080x1920. The new
        // rotation is stored under both orientation keys, pending becomes current, and the
        // listener fires once.
        CaptureKeys pending = rotate(state, Surface.ROTATION_90);
        assertEquals(Surface.ROTATION_90, pending.getInt(-1));
        assertEquals(Surface.ROTATION_90, pending.get(CaptureKeys.ORIENTATION_ALT, null));
        assertEquals(new Size(1080, 1920), pending.get(CaptureKeys.BUFFER_SIZE, null));
        assertSame(pending, state.current);
        assertEquals(List.of("changed"), calls);
    }

    @Test
    public void kind7HalfTurnOrNoRotationSetSwapsNothing() {
        // A half turn, 90 to 270, keeps the buffer size, as does a state with no orientation set.
        // Either way the new rotation is written and the listener fires once per state.
        SessionState[] states = {sessionState(Surface.ROTATION_90), sessionState(null)};
        for (SessionState state : states) {
            CaptureKeys pending = rotate(state, Surface.ROTATION_270);
            assertEquals(Surface.ROTATION_270, pending.getInt(-1));
            assertEquals(new Size(1920, 1080), pending.get(CaptureKeys.BUFFER_SIZE, null));
        }
        assertEquals(List.of("changed", "changed"), calls);
    }

    @Test
    public void kind7SameRotationOrNoStateChangesNothing() {
        SessionState state = sessionState(Surface.ROTATION_90);
        Object pending = state.pending;
        // Asking for the rotation already set leaves pending as the same object and fires no
        // listener. A session without state just returns Unit.
        assertSame(pending, rotate(state, Surface.ROTATION_90));
        assertSame(Unit.INSTANCE, invoke(7, new CameraSession(), Surface.ROTATION_90));
        assertEquals(List.of(), calls);
    }

    @Test
    public void kind7RebuildsCurrentFromTheStreamConfig() {
        SessionState state = sessionState(Surface.ROTATION_0);
        // When a stream config is set, current is rebuilt from its map plus the new rotation, so
        // "FPS" 60 appears in current.
        state.streamConfig = () -> Map.of("FPS", 60);
        rotate(state, Surface.ROTATION_90);
        CaptureKeys current = (CaptureKeys) state.current;
        assertEquals(60, current.get("FPS", null));
        assertEquals(Surface.ROTATION_90, current.getInt(-1));
    }

    @Test
    public void kind8CompletesThePendingResult() {
        PendingResult pending = new PendingResult();
        // This constructor picks kind 8 itself. Invoking it completes the pending result with
        // null, so getNow returns null rather than the fallback.
        MultiFunction function = new MultiFunction(pending, new Marker());
        assertEquals(8, function.kind);
        function.invoke(null);
        assertNull(pending.getNow("not done"));
    }

    @Test
    public void kinds9And13AddAtTheEndOfTheQueue() {
        CameraCloser closer = new CameraCloser();
        closer.queue.add("first");
        invoke(9, closer, "second");
        // The pair wraps the closer's own queue, so kinds 9 and 13 append to one queue: first,
        // second, third.
        ChannelPair pair = new ChannelPair(calls::add, closer.queue);
        invoke(13, pair, "third");
        assertEquals(List.of("first", "second", "third"), new ArrayList<>(closer.queue));
    }

    @Test
    public void kinds10And11CompleteWithUnitWhateverTheError() {
        DeferredHandle deferred = new DeferredHandle();
        JobOwner owner = new JobOwner();
        // Both kinds complete with Unit even though each is handed an exception.
        invoke(10, deferred, new RuntimeException());
        invoke(11, owner, new RuntimeException());
        assertSame(Unit.INSTANCE, deferred.getNow(null));
        assertSame(Unit.INSTANCE, owner.deferred.getNow(null));
    }

    @Test
    public void kind12SendsTheCauseOnTheChannel() {
        CancelCause cause = new CancelCause();
        // The pair's sender is calls::add, so the ChannelTask sent by kind 12 lands in calls
        // carrying the cause passed to invoke.
        invoke(12, new ChannelOwner(new ChannelPair(calls::add, new ElementQueue())), cause);
        assertSame(cause, ((ChannelTask) calls.get(0)).cause);
    }

    @Test
    public void kind14MatchesEveryExpectedList() {
        CaptureResult.Key<Integer> mode = new CaptureResult.Key<>("test.mode", Integer.class);
        CaptureResult.Key<Integer> state = new CaptureResult.Key<>("test.state", Integer.class);
        CaptureRequestHolder holder = new CaptureRequestHolder(Map.of(mode, List.of(1), state, List.of(2)));
        // Kind 14 gives true when every key's expected list matches the holder's. One mismatched
        // value gives false, and an empty expectation map gives true.
        assertEquals(true, invoke(14, Map.of(mode, List.of(1), state, List.of(2)), holder));
        assertEquals(false, invoke(14, Map.of(mode, List.of(1), state, List.of(3)), holder));
        assertEquals(true, invoke(14, Map.of(), holder));
    }

    @Test
    public void kind15GivesTheProvidersValue() {
        assertEquals("value", invoke(15, (ValueProvider) () -> "value", new Object()));
    }

    @Test
    public void kind16ClearsTheCompletion() {
        CompletionHolder holder = new CompletionHolder();
        holder.completion = new Object();
        invoke(16, holder, null);
        assertNull(holder.completion);
    }

    @Test
    public void kind17NamesEachGraphWithTheNextNumber() {
        GraphContext context = new GraphContext();
        GraphInstance first = (GraphInstance) invoke(17, new GraphHolder(context), new GraphKey());
        // The number is read from the first id, so the test holds whatever the shared counter held
        // before. The next graph must get number + 1.
        long number = Long.parseLong(first.id.toString().substring("CameraGraph-".length()));
        GraphInstance second = (GraphInstance) invoke(17, new GraphHolder(context), new GraphKey());
        assertEquals("CameraGraph-" + (number + 1), second.id.toString());
        // A closed context fails its check before a number is taken. The counter stays where the
        // second graph left it.
        context.closed = true;
        IllegalStateException closed = assertThrows(IllegalStateException.class, () -> invoke(17, new GraphHolder(context), new GraphKey()));
        assertEquals("Check failed.", closed.getMessage());
        assertEquals(number + 1, GraphIdCounter.NEXT_ID.get(GraphNodeId.COUNTER));
    }

    @Test
    public void defaultKindDisposesInOrderUntilOneThrows() {
        // Disposal runs in list order, and the first throw propagates and stops it. The fourth
        // disposable never runs, so calls holds 1 and 2 only.
        List<Disposable> disposables = List.of(() -> calls.add(1), () -> calls.add(2), () -> {
            throw new IllegalStateException();
        }, () -> calls.add(4));
        assertThrows(IllegalStateException.class, () -> invoke(18, disposables, null));
        assertEquals(List.of(1, 2), calls);
    }
}
