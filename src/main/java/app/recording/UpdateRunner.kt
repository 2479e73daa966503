/*
 * Runs client.update() as a task on CarBridge.worker.
 */
package app.recording

class UpdateRunner(private val client: CarSettings) {
    suspend fun run() = CarBridge.worker.runTask { client.update() }
}
