/*
 * A CompletableFuture of Object with no added behavior; JobOwner creates one.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class DeferredHandle extends CompletableFuture<Object> {
}
