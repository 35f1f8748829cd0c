/*
 * Robolectric tests for the BackgroundTaskCoroutine extension functions; each test builds a
 * receiver from the main classes, then checks the result and the side effects. The connection
 * helper fakes a CameraConnection whose release records the calling thread's name in released.
 * Tests can therefore check both how many releases happened and on which thread. Tests that depend
 * on delays use runTest, where time is virtual and currentTime shows exactly how long a step
 * waited. The others use runBlocking.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BackgroundTaskCoroutine.awaitJob
import unnamed.BackgroundTaskCoroutine.awaitRequests
import unnamed.BackgroundTaskCoroutine.closeSession
import unnamed.BackgroundTaskCoroutine.closeSessionJob
import unnamed.BackgroundTaskCoroutine.closeWhenIdle
import unnamed.BackgroundTaskCoroutine.collectUpdates
import unnamed.BackgroundTaskCoroutine.disposeCamera
import unnamed.BackgroundTaskCoroutine.notifyObserver
import unnamed.BackgroundTaskCoroutine.observeState
import unnamed.BackgroundTaskCoroutine.releaseSurfaces
import unnamed.BackgroundTaskCoroutine.runInScope
import unnamed.BackgroundTaskCoroutine.shutdownBackends
import unnamed.BackgroundTaskCoroutine.stopTimer
import unnamed.BackgroundTaskCoroutine.warmUp

@RunWith(RobolectricTestRunner::class)
class BackgroundTaskCoroutineTest {
    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private val released = mutableListOf<String>()

    /**
     * Unconfined by default, so release runs on the calling thread unless a test passes its own
     * dispatcher.
     */
    private fun connection(state: CameraStateEvent, dispatcher: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Unconfined) =
        object : CameraConnection {
            override val dispatcher = dispatcher
            override val state = state
            override fun release() {
                released += Thread.currentThread().name
            }
        }

    /**
     * A real Surface over a SurfaceTexture, so a release shows up as isValid becoming false.
     */
    private fun surface() = Surface(SurfaceTexture(0))

    @Test
    fun collectUpdatesKeepsTheLastUpdate() = runBlocking {
        val manager = CaptureSessionManager(flowOf("first", "second"))
        // The flow is finite, so collectUpdates returns after both values, and the second
        // overwrites the first.
        manager.collectUpdates()
        assertEquals("second", manager.lastUpdate)
    }

    @Test
    fun warmUpWaitsForTheJobThenTwoSeconds() = runTest {
        val job = Job()
        val warmUp = launch { CameraWarmup(job).warmUp() }
        // Even after all virtual time has run, the warm-up stays active while the job is
        // unfinished.
        advanceUntilIdle()
        assertTrue(warmUp.isActive)
        job.complete()
        // runCurrent lets the warm-up see the completed job before start is taken, so the 2000 ms
        // measures only the delay after the job.
        runCurrent()
        val start = currentTime
        advanceUntilIdle()
        assertTrue(warmUp.isCompleted)
        assertEquals(2000L, currentTime - start)
    }

    @Test
    fun closeSessionJobReleasesOnTheDispatcherThenCompletes() = runBlocking {
        // A named thread shows that release runs on the connection's dispatcher rather than the
        // test thread.
        val executor = Executors.newSingleThreadExecutor { Thread(it, "camera-thread") }
        val completion = Job()
        CameraSessionJob(connection(OpenedState, executor.asCoroutineDispatcher()), completion).closeSessionJob()
        executor.shutdown()
        // Checked without waiting on the executor, so release must have run before closeSessionJob
        // returned.
        assertEquals(listOf("camera-thread"), released)
        assertTrue(completion.isCompleted)
    }

    @Test
    fun shutdownBackendsShutsDownEveryBackend() = runBlocking {
        // Each backend gets its own surface and scope, so the loop can check both of them.
        val backends = List(2) { CameraBackend(BackendResources(surface()), BackendCoroutines(CoroutineScope(Job()))) }
        CameraReleaser(mapOf("a" to backends[0], "b" to backends[1])).shutdownBackends()
        for (backend in backends) {
            assertFalse(backend.resources.handle.isValid)
            // Every backend needs both its surface released and its scope cancelled.
            assertTrue(backend.coroutines.scope.coroutineContext[Job]!!.isCancelled)
        }
    }

    @Test
    fun observeStateOpenedKeepsTheConnection() = runBlocking {
        val camera = connection(OpenedState)
        // OpenedState is expected to give status 2 with the connection, no error and no release.
        assertEquals(OpenResult(camera, null, 2), camera.observeState())
        assertEquals(0, released.size)
    }

    @Test
    fun observeStateOtherStatesRelease() = runBlocking {
        val error = RuntimeException("error")
        val reason = RuntimeException("closed")
        // Error and closed states are expected to give status 1 with their cause and no
        // connection.
        assertEquals(OpenResult(null, error, 1), connection(ErrorState(error)).observeState())
        assertEquals(OpenResult(null, reason, 1), connection(ClosedState(reason)).observeState())
        val pending = runCatching { connection(PendingState).observeState() }.exceptionOrNull()
        assertTrue(pending is IllegalStateException)
        // PendingState is expected to throw an IllegalStateException whose message starts with
        // this text.
        assertTrue(pending!!.message!!.startsWith("Unexpected CameraState: "))
        // Three releases, one for each non-open connection, including the pending one that threw.
        assertEquals(3, released.size)
    }

    @Test
    fun notifyObserverSendsTheDefaultReason() = runBlocking {
        val reasons = mutableListOf<UpdateReason>()
        // notifyObserver is expected to send exactly one reason, DEFAULT.
        StateNotifier { reasons += it }.notifyObserver()
        assertEquals(listOf(UpdateReason.DEFAULT), reasons)
    }

    @Test
    fun scopedTaskRunInScopeWaitsForWhatTheBodyLaunched() = runBlocking {
        val outer = this
        var done = false
        ScopedCameraTask {
            // The body runs in a new child scope, not in the outer runBlocking scope.
            assertTrue(this !== outer)
            launch {
                delay(50)
                done = true
            }
        }.runInScope()
        // runInScope returns only after the child launched in the body has finished its 50 ms
        // delay.
        assertTrue(done)
    }

    @Test
    fun releaseSurfacesSkipsANullOne() = runBlocking {
        val surfaces = List(3) { surface() }
        SurfacePair(surfaces[0], surfaces[1]).releaseSurfaces()
        // A null first surface is skipped without error, and the second surface is still released.
        SurfacePair(null, surfaces[2]).releaseSurfaces()
        assertTrue(surfaces.none { it.isValid })
    }

    @Test
    fun stopTimerCancelsAndFinishesTheTimer() = runBlocking {
        val timer = launch { awaitCancellation() }
        DurationWidget(timer).stopTimer()
        // stopTimer returns only after the cancelled timer has fully completed.
        assertTrue(timer.isCancelled && timer.isCompleted)
    }

    @Test
    fun disposeCameraCompletesThePendingResult() = runBlocking {
        val pending = PendingResult()
        // disposeCamera returns Unit and completes the pending result with null.
        assertSame(Unit, MultiFunction(pending, Marker()).disposeCamera())
        assertTrue(pending.isDone)
        assertNull(pending.get())
    }

    @Test
    fun awaitJobWaitsForTheManagersJob() = runBlocking {
        val job = Job()
        val release = launch { CameraProviderManager(job).awaitJob() }
        delay(50)
        // After 50 ms, the awaiting coroutine is still suspended on the unfinished job.
        assertTrue(release.isActive)
        job.complete()
        // join returns once the job completes, which shows that awaitJob resumed.
        release.join()
    }

    @Test
    fun closeSessionStopsOnceAndClosesTheExecutor() = runBlocking {
        var stops = 0
        val manager = UseCaseSurfaceManager(object : CaptureCallback {
            override fun stop() {
                stops++
            }
        })
        // A non-null sink and an active job let the test see closeSession clear the one and cancel
        // the other.
        manager.captureSink = Any()
        manager.createJobIfNeeded = Job()
        val provider = ExecutorProvider()
        // Calling executor() here creates the executor, so closeSession has one to shut down.
        val executor = provider.executor().executor as ExecutorService
        val session = CameraUseCaseSession(provider, lazyOf(manager))
        session.closeSession()
        assertTrue(executor.isShutdown)
        assertEquals(1, stops)
        assertNull(manager.captureSink)
        assertTrue(manager.createJobIfNeeded!!.isCancelled)
        // After one close, capture was stopped once, the sink dropped, the job cancelled and the
        // stop signal completed.
        assertTrue(manager.pendingJob!!.isCompleted)
        session.closeSession()
        // A second close does not stop capture again.
        assertEquals(1, stops)
    }

    @Test
    fun closeSessionMakesNoExecutor() = runBlocking {
        val provider = ExecutorProvider()
        CameraUseCaseSession(provider, lazyOf(UseCaseSurfaceManager(object : CaptureCallback {
            override fun stop() {}
        }))).closeSession()
        // With no executor made beforehand, closeSession does not create one in order to close it.
        assertFalse(provider.initialized.isSet())
    }

    @Test
    fun awaitRequestsGivesResultsInTaskOrder() = runBlocking {
        val first = CompletableDeferred<Any?>()
        val second = CompletableDeferred<Any?>()
        second.complete("b")
        // Completing second before first shows that results follow task order, not completion
        // order.
        first.complete("a")
        assertEquals(listOf("a", "b"), listOf(CaptureTask(first), CaptureTask(second)).awaitRequests())
    }

    @Test
    fun awaitRequestsThrowsTheFailure() {
        val failed = CompletableDeferred<Any?>()
        failed.completeExceptionally(IllegalStateException("request failed"))
        val error = assertThrows(IllegalStateException::class.java) {
            runBlocking { listOf(CaptureTask(CompletableDeferred("a")), CaptureTask(failed)).awaitRequests() }
        }
        // The first failure reaches the caller unchanged, with its original message.
        assertEquals("request failed", error.message)
    }

    /**
     * Builds a CameraCoroutineOwner with the given use count and closed flag, an idle task to
     * watch, and an idle callback that counts its calls.
     */
    private class CountingOwner(useCount: Int, closed: Boolean) {
        var idleCalls = 0
        val task = Job()
        val owner = CameraCoroutineOwner(object : IdleCallback {
            override fun onIdle() {
                idleCalls++
            }
        }).also {
            it.useCount = useCount
            it.closed = closed
            it.idleTask = task
        }
    }

    @Test
    fun closeWhenIdleClosesAfterOneSecond() = runTest {
        val idle = CountingOwner(0, false)
        idle.owner.closeWhenIdle()
        // An owner with no users and not yet closed is closed after one virtual second, its
        // idleTask is cleared and onIdle runs once.
        assertEquals(1000L, currentTime)
        assertTrue(idle.owner.closed)
        assertNull(idle.owner.idleTask)
        assertEquals(1, idle.idleCalls)
    }

    @Test
    fun closeWhenIdleLeavesAnOwnerInUseOrClosed() = runTest {
        // An owner in use, or one already closed, is left as it was: closed is unchanged, its task
        // is kept and onIdle never runs.
        for (busy in listOf(CountingOwner(1, false), CountingOwner(0, true))) {
            val wasClosed = busy.owner.closed
            busy.owner.closeWhenIdle()
            assertEquals(wasClosed, busy.owner.closed)
            assertSame(busy.task, busy.owner.idleTask)
            assertEquals(0, busy.idleCalls)
        }
    }
}
