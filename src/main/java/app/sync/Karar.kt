/*
 * Holds the startMs and stop reason that DecisionState.evaluate returns.
 */
package app.sync

data class Karar(
    val zamanMs: Long,
    val neden: String
)
