/*
 * Holds one ChannelPair, fixed at construction.
 */
package unnamed;

public final class ChannelOwner {
    public final ChannelPair pair;

    public ChannelOwner(ChannelPair pair) {
        this.pair = pair;
    }
}
