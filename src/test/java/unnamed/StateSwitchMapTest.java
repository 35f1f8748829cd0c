/*
 * Checks that StateSwitchMap.STREAM_COMMAND_CASES, indexed by StreamCommand ordinal, maps START,
 * STOP and STOP_AND_RESET_REPLAY_CACHE to cases 1, 2 and 3.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StateSwitchMapTest {
    @Test
    public void mapsEachCommandToItsCase() {
        int[] cases = StateSwitchMap.STREAM_COMMAND_CASES;
        assertEquals(1, cases[StreamCommand.START.ordinal()]);
        assertEquals(2, cases[StreamCommand.STOP.ordinal()]);
        assertEquals(3, cases[StreamCommand.STOP_AND_RESET_REPLAY_CACHE.ordinal()]);
    }
}
