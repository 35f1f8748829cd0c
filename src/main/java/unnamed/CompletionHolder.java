/*
 * Holds one mutable, untyped completion reference, which is null until assigned.
 */
package unnamed;

public final class CompletionHolder {
    public Object completion;
}
