/*
 * A CompletableFuture of Object with no added behavior.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class PendingResult extends CompletableFuture<Object> {
}
