/*
 * Maps StreamCommand ordinals to case numbers for a switch: START to 1, STOP to 2,
 * STOP_AND_RESET_REPLAY_CACHE to 3 and any other constant to 0. Each assignment is guarded, so a
 * constant missing at run time leaves its slot 0 instead of failing class initialization.
 */
package unnamed;

public abstract class StateSwitchMap {
    public static final int[] STREAM_COMMAND_CASES;

    static {
        int[] ordinals = new int[StreamCommand.values().length];
        try {
            ordinals[StreamCommand.START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[StreamCommand.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[StreamCommand.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        STREAM_COMMAND_CASES = ordinals;
    }
}
