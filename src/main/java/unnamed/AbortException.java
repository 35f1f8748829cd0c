/*
 * An unchecked exception type with no fields, constructors or message of its own.
 */
package unnamed;

public final class AbortException extends RuntimeException {
}
