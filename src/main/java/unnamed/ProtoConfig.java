/*
 * Encodes an untyped object using an untyped context.
 */
package unnamed;

public interface ProtoConfig {
    void encode(Object obj, Object context);
}
