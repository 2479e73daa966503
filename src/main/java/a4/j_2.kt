package a4

/**
 * The deferred Unit result the callers complete (`u(Unit)`) and wait on (`w()`, SuspendingRunner), under
 * its shrunk name: kotlinx.coroutines' CompletableDeferred.
 */
typealias j_2 = kotlinx.coroutines.CompletableDeferred<Unit>
