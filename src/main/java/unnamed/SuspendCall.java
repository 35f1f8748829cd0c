/*
 * A continuation frame for StateSwitcher.switchState whose fields keep that method's locals across
 * suspension. On resumption, invokeSuspend stores the result, marks label and calls switchState
 * again with this frame.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SuspendCall extends ContinuationFrame {
    public Set keys;
    public Map entries;
    public Iterator iterator;
    public StateCollector collector;
    public Object result;
    public int label;
    public final StateSwitcher owner;

    public SuspendCall(StateSwitcher stateSwitcher, ContinuationFrame frame) {
        super(frame);
        this.owner = stateSwitcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit marks the frame as being resumed and keeps the rest of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return StateSwitcher.switchState(this.owner, null, this);
    }
}
