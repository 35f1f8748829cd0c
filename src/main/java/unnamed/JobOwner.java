/*
 * Holds one DeferredHandle, created with each instance.
 */
package unnamed;

public final class JobOwner {
    public final DeferredHandle deferred = new DeferredHandle();
}
