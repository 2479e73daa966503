package app.recording

import Y3.s0_2

internal class StatusCollector(private val flow: s0_2) {
    // Hedef tamamlanana kadar bekler, ardından true döner.
    suspend fun collect(): Boolean {
        // Always returns true; a failure from v() propagates instead.
        flow.v()
        return true
    }
}
