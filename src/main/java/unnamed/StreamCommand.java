/*
 * An enum of START, STOP and STOP_AND_RESET_REPLAY_CACHE.
 */
package unnamed;

public enum StreamCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
