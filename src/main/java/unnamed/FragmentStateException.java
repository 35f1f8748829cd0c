/*
 * An unchecked exception that carries only a message.
 */
package unnamed;

public final class FragmentStateException extends RuntimeException {
    public FragmentStateException(String message) {
        super(message);
    }
}
