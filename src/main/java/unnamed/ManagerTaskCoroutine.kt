package unnamed

/**
 * Suspend bodies of the coordinator's long-running tasks.
 */
object ManagerTaskCoroutine {

    /** Collects the state changes; never returns. */
    @JvmStatic
    internal suspend fun CameraStateCoordinator.collectStateChanges(): Nothing {
        val stream = events.stateChanges
        stream.flow.collect(StateCollector(this, 0))
    }

    /** Collects the error changes; never returns. */
    @JvmStatic
    internal suspend fun CameraStateCoordinator.collectErrorChanges(): Nothing {
        val stream = events.errorChanges
        Flows.collectForever(stream.flow, StateCollector(this, 1))
    }

    /** Runs the close action on the current session if a session and a camera are set. */
    @JvmStatic
    internal suspend fun CameraStateCoordinator.closeActiveCamera() {
        var holder: CameraSessionHolder? = null
        var camera: CameraHandle? = null
        // Both fields are read under one lock, so the session and the camera come from the same
        // moment.
        synchronized(lock) {
            holder = sessionHolder
            camera = activeCamera
        }
        val closing = camera
        val session = holder
        // If either is missing, nothing is closed.
        if (session == null || closing == null) return

        // The close action runs outside the lock, on the session's task executor.
        session.tasks.execute(CameraCloseLambda(1, closing, this))
    }
}
