/*
 * A singleton whose static block registers six bundle field configurations on BundleField,
 * numbered 1 through 6 with default encoding. Registration runs once, during class initialization.
 * encode never encodes anything and throws the EncoderSupport unsupported exception for every
 * object passed in.
 */
package unnamed;

public final class SixFieldBundleEncoder implements ProtoConfig {
    public static final SixFieldBundleEncoder INSTANCE = new SixFieldBundleEncoder();

    static {
        EncoderSupport.register(EncoderSupport.configureBundle(BundleField.class, new BundleConfig(1, BundleEncoding.DEFAULT)));
        EncoderSupport.register(EncoderSupport.configureBundle(BundleField.class, new BundleConfig(2, BundleEncoding.DEFAULT)));
        EncoderSupport.register(EncoderSupport.configureBundle(BundleField.class, new BundleConfig(3, BundleEncoding.DEFAULT)));
        EncoderSupport.register(EncoderSupport.configureBundle(BundleField.class, new BundleConfig(4, BundleEncoding.DEFAULT)));
        EncoderSupport.register(EncoderSupport.configureBundle(BundleField.class, new BundleConfig(5, BundleEncoding.DEFAULT)));
        EncoderSupport.register(EncoderSupport.configureBundle(BundleField.class, new BundleConfig(6, BundleEncoding.DEFAULT)));
    }

    @Override // unnamed.ProtoConfig
    public final void encode(Object obj, Object context) {
        throw EncoderSupport.unsupported(obj);
    }
}
