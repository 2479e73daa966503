/*
 * Forwards a session id to the manager's signaling via invokeWithOptionals and returns the result.
 */
package app.transfer

import app.input.invokeWithOptionals

suspend fun sendMessageCoroutine(connectionManager: ConnectionManager, sessionId: String): Any? {
    val signaling = connectionManager.signaling
    return signaling.invokeWithOptionals(sessionId)
}
