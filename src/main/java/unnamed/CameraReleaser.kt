/*
 * Groups camera backends by key, each with a surface handle and a coroutine scope, and supplies
 * the steps that tear them down. ResourceReleaser releases a backend's surface directly.
 * CameraTaskLambda picks its step from kind and runs it in the scope it is invoked with.
 */
package unnamed

import android.view.Surface
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CameraReleaser(val backends: Map<Any, CameraBackend>)

class CameraBackend(val resources: BackendResources, val coroutines: BackendCoroutines)

class BackendResources(val handle: Surface)

class BackendCoroutines(val scope: CoroutineScope)

object ResourceReleaser {
    fun release(handle: Surface) = handle.release()
}

class ScopedCameraTask(val body: suspend CoroutineScope.() -> Unit)

/** Kind 0 shuts a backend down by cancelling its scope; kind 12 runs a ScopedCameraTask's body. */
class CameraTaskLambda(
    private val payload: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kinds other than 0 and 12 do nothing, and a payload that does not match its kind's type
        // throws ClassCastException.
        when (kind) {
            0 -> (payload as CameraBackend).coroutines.scope.cancel()
            12 -> (payload as ScopedCameraTask).body(scope)
        }
    }
}
