/*
 * An immutable pair of an int tag and a FieldEncoding, both set in the constructor.
 */
package unnamed;

public final class MessageConfig {
    public final int tag;
    public final FieldEncoding encoding;

    public MessageConfig(int tag, FieldEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
