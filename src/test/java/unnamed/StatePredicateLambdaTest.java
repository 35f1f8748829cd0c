/*
 * Checks StatePredicateLambda for each of kinds 0 to 5, chosen by the third constructor argument.
 * For each kind, invoke must return true for a matching value and false for a non-matching one.
 * invokeSuspend must rethrow the exception carried by a failed Result, whatever the kind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import kotlin.ResultKt;
import org.junit.Test;

public class StatePredicateLambdaTest {
    @Test
    public void eachKindTellsAMatchingFromANonMatchingValue() {
        // Each row holds a kind, a value that must match and a value that must not. For example,
        // kind 5 accepts StreamCommand.STOP and rejects START.
        Object[][] cases = {
            {0, new CameraStateOpening(), CameraStateUnknown.INSTANCE},
            {1, new CameraStateError(), new CameraStateOpening()},
            {2, new CameraStateOpening(), CameraStateUnknown.INSTANCE},
            {3, new SessionStatus(), new SessionReady()},
            {4, new CameraStateError(), CameraStateUnknown.INSTANCE},
            {5, StreamCommand.STOP, StreamCommand.START},
        };
        for (Object[] c : cases) {
            StatePredicateLambda predicate = new StatePredicateLambda(2, null, (Integer) c[0]);
            assertEquals("kind " + c[0], true, predicate.invoke(c[1], null));
            assertEquals("kind " + c[0], false, predicate.invoke(c[2], null));
        }
    }

    @Test
    public void eachKindRethrowsAFailedResult() {
        RuntimeException failure = new RuntimeException("failed");
        for (int kind = 0; kind <= 5; kind++) {
            StatePredicateLambda predicate = new StatePredicateLambda(2, null, kind);
            // ResultKt.createFailure wraps the exception as a failed Result, and assertSame proves
            // that the very same object is thrown rather than a wrapper.
            assertSame(failure, assertThrows(RuntimeException.class, () -> predicate.invokeSuspend(ResultKt.createFailure(failure))));
        }
    }
}
