/*
 * Wraps one untyped value, fixed at construction; ResumeHandle takes it.
 */
package unnamed;

public final class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }
}
