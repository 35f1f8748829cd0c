package unnamed

import android.util.Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend bodies of the background tasks used by the camera components.
 */
object BackgroundTaskCoroutine {

    /** Collects the session updates of this manager. */
    @JvmStatic
    internal suspend fun CaptureSessionManager.collectUpdates() {
        updates.collect(SessionUpdateLambda(1, this))
    }

    /** Waits for the job, then waits two more seconds. */
    @JvmStatic
    internal suspend fun CameraWarmup.warmUp() {
        job.join()
        delay(2000L)
    }

    /** Runs the close step on the camera's dispatcher, then completes. */
    @JvmStatic
    internal suspend fun CameraSessionJob.closeSessionJob() {
        withContext(camera.dispatcher, CameraCallLambda(camera, null, 0))
        // If the close step throws, this line is skipped and the completion is never completed.
        completion.complete()
    }

    /** Shuts down every backend and waits until all of them are done. */
    @JvmStatic
    internal suspend fun CameraReleaser.shutdownBackends() {
        Log.d("CXCP", "CameraBackends#shutdown")
        val jobs = ArrayList<Job>(backends.size)
        for (backend in backends.values) {
            Log.d("CXCP", "Camera2Backend#shutdownAsync")
            ResourceReleaser.release(backend.resources.handle)
            // Each shutdown is launched in its backend's own scope, so the backends shut down in
            // parallel.
            jobs.add(backend.coroutines.scope.launch(block = CameraTaskLambda(backend, null, 0)))
        }
        // Returns only after every backend's shutdown job has finished.
        jobs.joinAll()
    }

    /** Reads the camera state on the camera's dispatcher and turns it into an open result. */
    @JvmStatic
    internal suspend fun CameraConnection.observeState(): OpenResult? {
        val state: CameraStateEvent = withContext(dispatcher, CameraCallLambda(this, null, 2))
        // Every state except Opened releases the connection before returning or throwing. Pending
        // is not accepted as a final answer.
        return when (state) {
            is OpenedState -> OpenResult(this, null, 2)
            is ErrorState -> {
                release()
                OpenResult(null, state.error, 1)
            }
            is ClosedState -> {
                release()
                OpenResult(null, state.reason, 1)
            }
            is PendingState -> {
                release()
                error("Unexpected CameraState: $state")
            }
        }
    }

    /** Sends the default update to the notifier. */
    @JvmStatic
    internal suspend fun StateNotifier.notifyObserver() {
        update(UpdateReason.DEFAULT)
    }

    /** Runs the task body inside its own coroutine scope. */
    @JvmStatic
    internal suspend fun ScopedCameraTask.runInScope() {
        coroutineScope(CameraTaskLambda(this, null, 12))
    }

    /** Releases both surfaces, where present. */
    @JvmStatic
    internal suspend fun SurfacePair.releaseSurfaces() {
        first?.release()
        second?.release()
    }

    @JvmStatic
    internal suspend fun DurationWidget.stopTimer() {
        DurationWidget.shutdown(this)
    }

    @JvmStatic
    internal suspend fun CameraDisposer.disposeCamera(): Any? = dispose()

    @JvmStatic
    internal suspend fun CameraProviderManager.awaitJob() = join()

    /**
     * Closes the executor if it was created, then stops the surface manager
     * and waits until it has stopped.
     */
    @JvmStatic
    internal suspend fun CameraUseCaseSession.closeSession() {
        if (Logger.isDebugEnabled("CXCP")) {
            Log.d("CXCP", "Closing $this")
        }
        val provider = executorProvider
        // The executor is closed only once the flag shows it was initialized.
        if (provider.initialized.isSet()) {
            provider.executor().close()
        }
        val manager: UseCaseSurfaceManager = surfaceManager.value
        val stopJob: StopSignal
        // The check and the setup of the stop run under the manager's lock. Of two concurrent
        // closers, only the first starts the stop tasks.
        synchronized(manager.lock) {
            val current = manager.pendingJob
            // A stop is already pending. Waiting on its signal avoids cancelling and stopping a
            // second time.
            if (current != null) {
                if (Logger.isWarnEnabled()) {
                    Log.w("CXCP", "UseCaseSurfaceManager is already stopping!")
                }
                stopJob = current
            } else {
                manager.createJobIfNeeded?.cancel()
                manager.captureCallback.stop()
                manager.captureSink = null
                stopJob = StopSignal()
                manager.pendingJob = stopJob
                manager.executeStopTasksIfNecessary()
            }
        }
        // Waiting happens outside the lock, so the stop tasks can take the lock while this caller
        // waits.
        stopJob.join()
    }

    /** Wraps the results of all tasks into one batch and awaits it. */
    @JvmStatic
    internal suspend fun List<CaptureTask>.awaitRequests(): Any? {
        // The batch keeps the order of the tasks in this list.
        val requests = map { CameraRequestFactory.wrap(it.result()) }
        return Awaiter.await(CameraRequestBatch(ArrayList(requests), false, ThreadUtil.executor()))
    }

    /**
     * Waits one second, then marks the owner closed and notifies its callback,
     * unless it is already closed or still in use.
     */
    @JvmStatic
    internal suspend fun CameraCoroutineOwner.closeWhenIdle() {
        delay(1000L)
        // A user that arrived during the one-second wait leaves useCount non-zero and keeps the
        // owner open. The callback runs only after the lock is released.
        synchronized(lock) {
            if (closed || useCount != 0) return
            idleTask = null
            closed = true
        }
        (callback as IdleCallback).onIdle()
    }
}
