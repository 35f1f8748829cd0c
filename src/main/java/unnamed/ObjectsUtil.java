/*
 * Null-safe equality of two objects using Objects.equals, under which two nulls are equal.
 */
package unnamed;

import java.util.Objects;

public final class ObjectsUtil {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
