/*
 * Checks the ManagerTaskCoroutine extensions on CameraStateCoordinator: collecting the state and
 * error flows into the coordinator's fields, and closing the active camera through the session
 * holder's executor. The coordinator reads from two MutableSharedFlows without replay. Each
 * collector must therefore start, via runCurrent, before the first emit. Otherwise the value is
 * dropped.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.ManagerTaskCoroutine.closeActiveCamera
import unnamed.ManagerTaskCoroutine.collectErrorChanges
import unnamed.ManagerTaskCoroutine.collectStateChanges

class ManagerTaskCoroutineTest {
    private val states = MutableSharedFlow<Any?>()
    private val errors = MutableSharedFlow<Any?>()
    private val coordinator = CameraStateCoordinator(CameraEvents(EventStream(states), EventStream(errors)))
    private val ran = mutableListOf<String>()
    private val camera = object : CameraHandle {
        override fun close() {
            ran += "closed"
        }
    }
    /**
     * The executor records "executor" and then runs the task inline, so the order in ran shows the
     * close happened inside it.
     */
    private val holder = CameraSessionHolder {
        ran += "executor"
        it.run()
    }

    @Test
    fun collectStateChangesStoresEachStateUntilCancelled() = runTest {
        val job = launch { coordinator.collectStateChanges() }
        runCurrent()
        for (state in listOf("opening", "open")) {
            states.emit(state)
            runCurrent()
            assertEquals(state, coordinator.state)
        }
        assertTrue(job.isActive)
        // A shared flow never completes, so the collector stays active. It must be cancelled for
        // runTest to finish.
        job.cancel()
    }

    @Test
    fun collectErrorChangesStoresEachErrorAlsoFromAFlowThatCompletes() = runTest {
        val job = launch { coordinator.collectErrorChanges() }
        runCurrent()
        errors.emit("failed")
        runCurrent()
        assertEquals("failed", coordinator.error)
        // collectForever stays active after flowOf completes, having stored each item in turn.
        // StateCollector with 1 writes to error, so "last" remains there.
        val completed = launch { Flows.collectForever(flowOf("first", "last"), StateCollector(coordinator, 1)) }
        runCurrent()
        assertEquals("last", coordinator.error)
        // Both collectors are still running, the completed flow's included, until they are
        // cancelled below.
        assertTrue(job.isActive && completed.isActive)
        job.cancel()
        completed.cancel()
    }

    @Test
    fun closeActiveCameraClosesTheCameraOnTheHoldersExecutor() = runTest {
        coordinator.sessionHolder = holder
        coordinator.activeCamera = camera
        // The close goes through the holder's executor, and then activeCamera is cleared.
        coordinator.closeActiveCamera()
        assertEquals(listOf("executor", "closed"), ran)
        assertNull(coordinator.activeCamera)
    }

    @Test
    fun closeActiveCameraWithoutSessionOrCameraRunsNothing() = runTest {
        coordinator.sessionHolder = holder
        // With a holder but no camera, and then a camera but no holder, nothing runs. The camera
        // stays in place.
        coordinator.closeActiveCamera()
        coordinator.sessionHolder = null
        coordinator.activeCamera = camera
        coordinator.closeActiveCamera()
        assertEquals(emptyList<String>(), ran)
        assertSame(camera, coordinator.activeCamera)
    }
}
