package unnamed

import java.util.concurrent.Executor
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/** Holds the camera state and error that the coordinator's tasks collect. */
class CameraStateCoordinator(val events: CameraEvents) {
    val lock = Any()
    var sessionHolder: CameraSessionHolder? = null
    var activeCamera: CameraHandle? = null
    @Volatile var state: Any? = null
    @Volatile var error: Any? = null
}

class CameraEvents(val stateChanges: EventStream, val errorChanges: EventStream)

class EventStream(val flow: SharedFlow<Any?>)

/** Stores each value as the coordinator's state (kind 0) or error (kind 1). */
class StateCollector(private val coordinator: CameraStateCoordinator, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) coordinator.state = value else coordinator.error = value
    }
}

object Flows {
    /** Collects the flow, then waits until cancelled. */
    suspend fun collectForever(flow: Flow<Any?>, collector: FlowCollector<Any?>): Nothing {
        flow.collect(collector)
        awaitCancellation()
    }
}

class CameraSessionHolder(val tasks: Executor)

interface CameraHandle {
    fun close()
}

/** Closes the camera, then clears the coordinator's active camera if it is still this one. */
class CameraCloseLambda(
    private val kind: Int,
    private val camera: CameraHandle,
    private val coordinator: CameraStateCoordinator,
) : Runnable {
    override fun run() {
        camera.close()
        synchronized(coordinator.lock) {
            if (coordinator.activeCamera === camera) coordinator.activeCamera = null
        }
    }
}
