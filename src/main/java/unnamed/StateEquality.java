/*
 * Null-safe equality of two states using Objects.equals.
 */
package unnamed;

import java.util.Objects;

public final class StateEquality {
    public static boolean matches(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
