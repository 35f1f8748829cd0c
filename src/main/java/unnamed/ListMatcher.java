/*
 * Null-safe equality between a list and any object, using Objects.equals.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ListMatcher {
    public static boolean areEqual(List expected, Object actual) {
        return Objects.equals(expected, actual);
    }
}
