/*
 * Models a camera connection that exposes a dispatcher, a current state event and a release step,
 * along with the sealed family of state events it reports. ErrorState carries an error,
 * ClosedState carries an optional reason, and OpenedState and PendingState carry nothing.
 * OpenResult packs a connection, an error and an int status. CameraCallLambda reads its payload as
 * a connection, then optionally releases it and returns its state.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

interface CameraConnection {
    val dispatcher: CoroutineDispatcher
    val state: CameraStateEvent
    fun release()
}

class CameraSessionJob(val camera: CameraConnection, val completion: CompletableJob)

sealed interface CameraStateEvent

data object OpenedState : CameraStateEvent

class ErrorState(val error: Throwable) : CameraStateEvent

class ClosedState(val reason: Throwable?) : CameraStateEvent

data object PendingState : CameraStateEvent

data class OpenResult(val camera: CameraConnection?, val error: Throwable?, val status: Int)

/** Kind 0, the close step, releases the connection and gives its state; kind 2 gives its state. */
class CameraCallLambda(
    private val payload: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> CameraStateEvent {
    override suspend fun invoke(scope: CoroutineScope): CameraStateEvent {
        // A payload that is not a CameraConnection fails here with ClassCastException; any kind
        // other than 0 only reads the state.
        val camera = payload as CameraConnection
        if (kind == 0) camera.release()
        return camera.state
    }
}
