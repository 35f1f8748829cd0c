package unnamed

/**
 * Suspend bodies of the coordinator's long-running tasks.
 */
object ManagerTaskCoroutine {

    /** Collects the state changes; never returns. */
    @JvmStatic
    internal suspend fun CameraStateCoordinator.runFirst(): Nothing {
        val scope = events.stateChanges
        scope.flow.collect(StateCollector(this, 0))
    }

    /** Collects the error changes; never returns. */
    @JvmStatic
    internal suspend fun CameraStateCoordinator.runSecond(): Nothing {
        val scope = events.errorChanges
        Flows.collectForever(scope.flow, StateCollector(this, 1))
    }

    /** Runs the close action on the current session if a session and a camera are set. */
    @JvmStatic
    internal suspend fun CameraStateCoordinator.runThird() {
        var closeScope: CameraSessionHolder? = null
        var camera: CameraHandle? = null
        // Both fields are read under one lock, so the session and the camera come from the same
        // moment.
        synchronized(lock) {
            closeScope = sessionHolder
            camera = activeCamera
        }
        val closing = camera
        val scope = closeScope
        // If either is missing, nothing is closed.
        if (scope == null || closing == null) return

        // The close action runs outside the lock, on the session's task executor.
        scope.tasks.execute(CameraCloseLambda(1, closing, this))
    }
}
