/*
 * Checks that getting SingleFieldBundleEncoder.INSTANCE leaves exactly one entry in
 * EncoderSupport.REGISTERED, a BundleField with tag 1. It also checks that encode refuses a value
 * by throwing UnsupportedOperationException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SingleFieldBundleEncoderTest {
    @Test
    public void registersItsFieldsAndEncodesNothing() {
        ProtoConfig encoder = SingleFieldBundleEncoder.INSTANCE;
        List<String> fields = new ArrayList<>();
        for (Map.Entry<Class<?>, Object> entry : EncoderSupport.REGISTERED) {
            // Each entry becomes the key class's simple name plus the tag of its BundleConfig
            // value, so a BundleField with tag 1 reads "BundleField 1". The cast fails if a value
            // is not a BundleConfig.
            fields.add(entry.getKey().getSimpleName() + " " + ((BundleConfig) entry.getValue()).tag);
        }
        assertEquals(List.of("BundleField 1"), fields);
        assertThrows(UnsupportedOperationException.class, () -> encoder.encode("value", null));
    }
}
