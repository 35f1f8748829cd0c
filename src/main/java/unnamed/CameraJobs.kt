/*
 * Holders of jobs, surfaces and callbacks for camera work. DurationWidget.shutdown cancels its
 * timer and suspends until that job finishes. CameraProviderManager.join suspends until its job
 * completes. StateNotifier passes each reason to the observer it was given at construction.
 */
package unnamed

import android.view.Surface
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

class CameraWarmup(val job: Job)

class DurationWidget(val timer: Job) {
    companion object {
        /** Cancels the timer and waits for it. */
        suspend fun shutdown(widget: DurationWidget) = widget.timer.cancelAndJoin()
    }
}

class CameraProviderManager(private val job: Job) {
    suspend fun join() = job.join()
}

class SurfacePair(val first: Surface?, val second: Surface?)

enum class UpdateReason { DEFAULT }

class StateNotifier(private val observer: (UpdateReason) -> Unit) {
    fun update(reason: UpdateReason) = observer(reason)
}

interface IdleCallback {
    fun onIdle()
}

class CameraCoroutineOwner(val callback: Any) {
    val lock = Any()
    var closed = false
    var useCount = 0
    var idleTask: Job? = null
}
