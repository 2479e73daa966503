/*
 * Suspends on the worker queue's process call and returns its result.
 */
package app.sync

suspend fun runQueueCoroutine(worker: CommandWorker) = worker.queue.process()
