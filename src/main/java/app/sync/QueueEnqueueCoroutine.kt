/*
 * Adds one measurement to the cloud sync queue. All four constructor values are passed through
 * unchanged.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Ölçümü bulut kuyruğuna ekler.
 */
internal class QueueEnqueueCoroutine(
    private val kind: String,
    private val name: String,
    private val payload: JSONObject,
    private val owner: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CloudSync.queue.enqueueMeasurement(kind, name, payload, owner)
    }
}
