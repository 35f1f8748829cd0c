/*
 * An immutable pair of an int tag and a BundleEncoding, both set once in the constructor.
 */
package unnamed;

public final class BundleConfig {
    public final int tag;
    public final BundleEncoding encoding;

    public BundleConfig(int tag, BundleEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
