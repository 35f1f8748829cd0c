/*
 * An empty class with no fields or behavior; ChannelTask holds one.
 */
package unnamed;

public final class CancelCause {
}
