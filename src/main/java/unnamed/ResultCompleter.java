/*
 * Callbacks for a success value, a failure and a cancellation.
 */
package unnamed;

public interface ResultCompleter {
    void onSuccess(Object value);

    void onFailure(Throwable error);

    void onCancelled();
}
