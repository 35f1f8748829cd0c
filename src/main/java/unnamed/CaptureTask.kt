/*
 * Bridges coroutine request results and CompletableFuture. CaptureTask exposes a Deferred, and
 * CameraRequestFactory turns one into a future. CameraRequestBatch joins many futures into one
 * list in request order, and Awaiter suspends on a future until it completes.
 */
package unnamed

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.future.asCompletableFuture
import kotlinx.coroutines.future.await

class CaptureTask(private val result: Deferred<Any?>) {
    fun result() = result
}

object CameraRequestFactory {
    fun wrap(deferred: Deferred<Any?>): CompletableFuture<Any?> = deferred.asCompletableFuture()
}

/**
 * The results of all requests in their order, completed on the executor. Without collectFailures
 * the first failure fails the batch; with it a failed request gives null.
 */
class CameraRequestBatch(
    requests: List<CompletableFuture<Any?>>,
    collectFailures: Boolean,
    executor: Executor,
) : CompletableFuture<List<Any?>>() {
    init {
        val results = arrayOfNulls<Any?>(requests.size)
        // Counts requests still outstanding; the atomic decrement lets exactly one callback see
        // zero, even when callbacks run at the same time.
        val remaining = AtomicInteger(requests.size)
        // An empty batch completes at once with an empty list, because no callback would ever
        // complete it.
        if (requests.isEmpty()) complete(emptyList())
        // Each callback runs on the given executor, not on the thread that completed the request.
        requests.forEachIndexed { index, request ->
            request.whenCompleteAsync({ value, error ->
                if (error != null && !collectFailures) {
                    // Later callbacks may still call complete, which has no effect once this
                    // future is done.
                    completeExceptionally(error)
                } else {
                    // With collectFailures, a failed request delivers a null value, so its slot
                    // holds null.
                    results[index] = value
                    // The count reaches 0 only once every slot is stored. For example, with 3
                    // requests the last callback takes it from 1 to 0 and completes the batch with
                    // the slots in request order.
                    if (remaining.decrementAndGet() == 0) complete(results.toList())
                }
            }, executor)
        }
    }
}

object Awaiter {
    suspend fun <T> await(future: CompletableFuture<T>): T = future.await()
}
