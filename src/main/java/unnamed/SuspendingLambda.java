/*
 * An abstract base for suspending lambdas that holds an arity and a parent completion.
 */
package unnamed;

public abstract class SuspendingLambda implements Completion {
    public final int arity;
    public final Completion completion;

    public SuspendingLambda(int arity, Completion completion) {
        this.arity = arity;
        this.completion = completion;
    }

    /** A fresh instance bound to the value. */
    public abstract Completion create(Completion completion, Object value);

    public abstract Object invokeSuspend(Object result);
}
