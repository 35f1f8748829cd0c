/*
 * Checks that EncoderSupport.REGISTERED holds exactly five TaggedField configs with tags 1 to 5,
 * in that order. It also checks that FiveFieldMessageEncoder.encode throws
 * UnsupportedOperationException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class FiveFieldMessageEncoderTest {
    @Test
    public void registersItsFieldsAndEncodesNothing() {
        ProtoConfig encoder = FiveFieldMessageEncoder.INSTANCE;
        List<String> fields = new ArrayList<>();
        for (Map.Entry<Class<?>, Object> entry : EncoderSupport.REGISTERED) {
            // Each value is cast to MessageConfig, so a registered config of another type fails
            // this test with ClassCastException.
            fields.add(entry.getKey().getSimpleName() + " " + ((MessageConfig) entry.getValue()).tag);
        }
        assertEquals(List.of("TaggedField 1", "TaggedField 2", "TaggedField 3", "TaggedField 4", "TaggedField 5"), fields);
        assertThrows(UnsupportedOperationException.class, () -> encoder.encode("value", null));
    }
}
