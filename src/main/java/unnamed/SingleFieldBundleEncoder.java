/*
 * A singleton that registers one bundle field configuration on BundleField, number 1 with default
 * encoding, when the class is initialized. encode always throws the exception from
 * EncoderSupport.unsupported.
 */
package unnamed;

public final class SingleFieldBundleEncoder implements ProtoConfig {
    public static final SingleFieldBundleEncoder INSTANCE = new SingleFieldBundleEncoder();

    static {
        EncoderSupport.register(EncoderSupport.configureBundle(BundleField.class, new BundleConfig(1, BundleEncoding.DEFAULT)));
    }

    @Override // unnamed.ProtoConfig
    public final void encode(Object obj, Object context) {
        throw EncoderSupport.unsupported(obj);
    }
}
