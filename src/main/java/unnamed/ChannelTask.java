/*
 * Holds one CancelCause, fixed at construction.
 */
package unnamed;

public final class ChannelTask {
    public final CancelCause cause;

    public ChannelTask(CancelCause cause) {
        this.cause = cause;
    }
}
