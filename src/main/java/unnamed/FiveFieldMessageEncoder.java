/*
 * A singleton whose static block registers five message field configurations on TaggedField,
 * numbered 1 through 5, each with default encoding, when the class is initialized. encode itself
 * never encodes. Every call throws the exception that EncoderSupport.unsupported builds for the
 * given object.
 */
package unnamed;

public final class FiveFieldMessageEncoder implements ProtoConfig {
    public static final FiveFieldMessageEncoder INSTANCE = new FiveFieldMessageEncoder();

    static {
        EncoderSupport.register(EncoderSupport.configureMessage(TaggedField.class, new MessageConfig(1, FieldEncoding.DEFAULT)));
        EncoderSupport.register(EncoderSupport.configureMessage(TaggedField.class, new MessageConfig(2, FieldEncoding.DEFAULT)));
        EncoderSupport.register(EncoderSupport.configureMessage(TaggedField.class, new MessageConfig(3, FieldEncoding.DEFAULT)));
        EncoderSupport.register(EncoderSupport.configureMessage(TaggedField.class, new MessageConfig(4, FieldEncoding.DEFAULT)));
        EncoderSupport.register(EncoderSupport.configureMessage(TaggedField.class, new MessageConfig(5, FieldEncoding.DEFAULT)));
    }

    @Override // unnamed.ProtoConfig
    public final void encode(Object obj, Object context) {
        throw EncoderSupport.unsupported(obj);
    }
}
