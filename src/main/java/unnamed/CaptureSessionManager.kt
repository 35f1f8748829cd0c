/*
 * Keeps the most recent value seen on a flow of session updates.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CaptureSessionManager(val updates: Flow<Any?>) {
    /**
     * Volatile, so the last update a collector writes is visible to readers on other threads.
     */
    @Volatile var lastUpdate: Any? = null
}

/** Stores each update as the manager's last one. */
class SessionUpdateLambda(private val kind: Int, private val manager: CaptureSessionManager) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        manager.lastUpdate = value
    }
}
