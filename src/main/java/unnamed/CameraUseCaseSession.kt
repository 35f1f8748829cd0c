/*
 * Ties a use-case session to an executor provider and a lazily obtained surface manager.
 * ExecutorProvider builds a single-thread coroutine dispatcher the first time executor() is called
 * and sets its InitFlag at that moment. A caller can therefore learn whether the executor exists
 * without creating it. UseCaseSurfaceManager keeps a pending stop signal, a job and a capture sink
 * next to a lock object.
 */
package unnamed

import android.util.Log
import java.util.concurrent.Executors
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher

class CameraUseCaseSession(val executorProvider: ExecutorProvider, val surfaceManager: Lazy<UseCaseSurfaceManager>)

class InitFlag {
    /**
     * Volatile, so a set made on the thread that creates the executor is seen by threads that call
     * isSet.
     */
    @Volatile private var value = false
    fun set() {
        value = true
    }
    fun isSet() = value
}

class ExecutorProvider {
    val initialized = InitFlag()
    /**
     * A lazy block is synchronized by default, so two first calls that race still make only one
     * executor.
     */
    private val dispatcher by lazy {
        Executors.newSingleThreadExecutor().asCoroutineDispatcher().also { initialized.set() }
    }

    /** Makes the single-thread executor on the first call only. */
    fun executor(): ExecutorCoroutineDispatcher = dispatcher
}

object Logger {
    fun isDebugEnabled(tag: String) = Log.isLoggable(tag, Log.DEBUG)
    /**
     * Checks the warn level of a fixed tag, whereas isDebugEnabled takes its tag as an argument.
     */
    fun isWarnEnabled() = Log.isLoggable("CXCP", Log.WARN)
}

interface CaptureCallback {
    fun stop()
}

/**
 * Delegates every CompletableJob member to a fresh Job(), so completing the signal completes that
 * inner job.
 */
@OptIn(InternalCoroutinesApi::class, InternalForInheritanceCoroutinesApi::class)
class StopSignal : CompletableJob by Job()

class UseCaseSurfaceManager(val captureCallback: CaptureCallback) {
    val lock = Any()
    var pendingJob: StopSignal? = null
    var createJobIfNeeded: Job? = null
    var captureSink: Any? = null

    /** Completes the pending stop signal. */
    fun executeStopTasksIfNecessary() {
        // Does nothing when no stop signal is pending.
        pendingJob?.complete()
    }
}
