/*
 * Holds a map of states and feeds each value, one key at a time, to a StateCollector, written by
 * hand in continuation-passing form.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.Map;

public final class StateSwitcher {
    public final Map states;

    public StateSwitcher(Map states) {
        this.states = states;
    }

    /** Hands each state to the collector in key order; SuspendCall is this function's frame. */
    public static Object switchState(StateSwitcher owner, StateCollector collector, ContinuationFrame frame) {
        SuspendCall call;
        // A set high bit in label marks a resumed call. Clearing it reuses the saved frame;
        // otherwise a fresh SuspendCall wraps the caller's frame.
        if (frame instanceof SuspendCall && (((SuspendCall) frame).label & Integer.MIN_VALUE) != 0) {
            call = (SuspendCall) frame;
            call.label &= Integer.MAX_VALUE;
        } else {
            call = new SuspendCall(owner, frame);
        }
        // Label 0 is the first entry; it saves the map, the key iterator and the collector in the
        // frame so they survive a suspension.
        if (call.label == 0) {
            call.entries = owner.states;
            call.keys = owner.states.keySet();
            call.iterator = call.keys.iterator();
            call.collector = collector;
        } else {
            // On resume, a failed emit is rethrown here before the loop moves on to the next key.
            ResultChecks.throwOnFailure(call.result);
        }
        while (call.iterator.hasNext()) {
            Object key = call.iterator.next();
            call.label = 1;
            // If emit suspends, the marker is returned; on resume, the iterator kept in the frame
            // continues at the following key.
            if (call.collector.emit(call.entries.get(key), call) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
