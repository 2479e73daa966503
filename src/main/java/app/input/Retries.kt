@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

// Bisects the list until check accepts a part or a single element is left for action
suspend fun processRecursively(
    items: List<Any?>,
    check: suspend (List<Any?>) -> Boolean,
    action: (Any?) -> Unit,
) {
    if (items.isEmpty()) return
    if (check(items)) return
    if (items.size == 1) {
        action(items.single())
        return
    }
    // An odd size puts the extra element in the second half, so 5 splits into 2 and 3. check runs
    // on every sublist visited, so a list whose parts are all rejected costs up to 2n - 1 checks.
    val half = items.size / 2
    processRecursively(items.take(half), check, action)
    processRecursively(items.drop(half), check, action)
}

suspend fun retryWhile(
    condition: () -> Boolean,
    action: suspend () -> Unit,
    onError: () -> Unit,
    delayMs: Long,
): Boolean {
    // condition is checked before every attempt, the first included. The function returns false if
    // it turns false before any attempt succeeds.
    while (condition()) {
        try {
            action()
            return true
        } catch (e: Exception) {
            // kotlinx.coroutines cancellation throws this CancellationException type. Rethrowing
            // it lets cancellation stop the loop instead of being retried.
            if (e is CancellationException) throw e
            onError()
            delay(delayMs)
        }
    }
    return false
}
