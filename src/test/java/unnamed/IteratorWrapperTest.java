/*
 * Checks that IteratorWrapper walks the wrapped items in order. A second for-each gets nothing,
 * because both loops share one underlying iterator that the first pass exhausts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class IteratorWrapperTest {
    @Test
    public void walksTheItemsInOrderOnce() {
        IteratorWrapper wrapper = new IteratorWrapper(List.of("first", "second").iterator());
        List<Object> walked = new ArrayList<>();
        for (int walk = 0; walk < 2; walk++) {
            for (Object item : wrapper) {
                walked.add(item);
            }
        }
        assertEquals(List.of("first", "second"), walked);
    }
}
