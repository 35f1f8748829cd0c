/*
 * Pairs a MessageChannel with an ElementQueue, both fixed at construction.
 */
package unnamed;

public final class ChannelPair {
    public final MessageChannel channel;
    public final ElementQueue deque;

    public ChannelPair(MessageChannel channel, ElementQueue deque) {
        this.channel = channel;
        this.deque = deque;
    }
}
