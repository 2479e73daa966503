/*
 * Holds a registration in KorNoktaCan.sahneIstekleri for as long as it runs, mirroring two
 * readings into Compose states until cancelled.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.torvetro.arac.byd.KorNoktaCan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Kör nokta okumalarını 250 ms'de bir yoklar; sahne istek sayacını artırır, bitişte azaltıp durumları kapatır. */
class PollingCounterLoop(private val state: MutableState<Boolean>, private val snapshotCount: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    /** The compiled form's constructor (resolveTransientState): the trailing continuation is unused. */
    constructor(state: MutableState<Boolean>, snapshotCount: MutableState<Boolean>, completion: kotlin.coroutines.Continuation<*>?) :
        this(state, snapshotCount)

    override suspend fun invoke(scope: CoroutineScope) {
        // The increment sits before try, so the finally decrement pairs with it exactly once, even
        // on cancellation.
        KorNoktaCan.sahneIstekleri.incrementAndGet()
        try {
            while (true) {
                // Both reads share one timestamp, so the false and true readings refer to the same
                // instant.
                val currentTimeMillis = System.currentTimeMillis()
                // A missing reading passes null to isActiveMovement.
                state.value = GaugeMath.isActiveMovement(KorNoktaCan.oku(false, currentTimeMillis)?.first)
                snapshotCount.value = GaugeMath.isActiveMovement(KorNoktaCan.oku(true, currentTimeMillis)?.first)
                delay(250L)
            }
        } finally {
            KorNoktaCan.sahneIstekleri.decrementAndGet()
            // Clearing both states on exit keeps the UI from showing a stale active value after
            // polling stops.
            state.value = false
            snapshotCount.value = false
        }
    }
}
