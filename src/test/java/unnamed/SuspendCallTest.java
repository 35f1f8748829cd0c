/*
 * Drives StateSwitcher.switchState and its resumable SuspendCall frame over an ordered map of
 * three states, recording each key read through get. The insertion order a, b, c fixes the order
 * of reads. The coordinator's final state shows which value was handed on last. Resumption is
 * tested with a frame built by hand at label 1, its iterator already past the first key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import org.junit.Test;

public class SuspendCallTest {
    private final List<Object> reads = new ArrayList<>();
    /**
     * LinkedHashMap keeps insertion order, and the overridden get logs each key looked up, so the
     * tests see which states were read and in what order.
     */
    private final Map<String, String> states = new LinkedHashMap<String, String>() {
        {
            put("a", "opening");
            put("b", "open");
            put("c", "closed");
        }

        @Override
        public String get(Object key) {
            reads.add(key);
            return super.get(key);
        }
    };
    /** The frame of the coroutine that calls switchState. */
    private final ContinuationFrame caller = new ContinuationFrame(new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    }) {
        @Override
        protected Object invokeSuspend(Object result) {
            return result;
        }
    };
    private final StateSwitcher switcher = new StateSwitcher(states);
    /**
     * Both event streams wrap a MutableSharedFlow with no replay and no extra buffer that suspends
     * on overflow.
     */
    private final CameraStateCoordinator coordinator = new CameraStateCoordinator(
            new CameraEvents(new EventStream(SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND)),
                    new EventStream(SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND))));

    /** A call that handed on the first key, as if the collector had suspended there. */
    private SuspendCall leftAfterFirstKey() {
        SuspendCall call = new SuspendCall(switcher, caller);
        call.entries = states;
        call.keys = states.keySet();
        call.iterator = call.keys.iterator();
        // Advancing once leaves only b and c in the iterator, as in a frame that has already
        // handed on a.
        call.iterator.next();
        call.collector = new StateCollector(coordinator, 0);
        // Label 1 marks the frame as resuming after a suspension, so invokeSuspend continues the
        // loop from the saved iterator instead of starting again.
        call.label = 1;
        return call;
    }

    @Test
    public void switchStateHandsEachStateInKeyOrder() {
        // A fresh frame runs the whole loop without suspending, so the call returns Unit directly.
        Object result = StateSwitcher.switchState(switcher, new StateCollector(coordinator, 0), new SuspendCall(switcher, caller));
        assertSame(Unit.INSTANCE, result);
        assertEquals(List.of("a", "b", "c"), reads);
        // "closed" is the value of the last key, c, so the coordinator ends on it.
        assertEquals("closed", coordinator.getState());
    }

    @Test
    public void resumeHandsOnOnlyTheRemainingKeys() {
        assertSame(Unit.INSTANCE, leftAfterFirstKey().invokeSuspend(Unit.INSTANCE));
        assertEquals(List.of("b", "c"), reads);
        assertEquals("closed", coordinator.getState());
    }

    @Test
    public void resumeWithAFailureRethrowsIt() {
        IllegalStateException failure = new IllegalStateException("camera failed");
        SuspendCall call = leftAfterFirstKey();
        assertSame(failure, assertThrows(IllegalStateException.class, () -> call.invokeSuspend(ResultKt.createFailure(failure))));
        // No key is read, because the failure is thrown before the loop resumes.
        assertEquals(List.of(), reads);
    }
}
