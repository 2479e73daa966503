package app.torvetro.ui

import app.torvetro.arac.byd.KorNoktaCan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

// Korutin iptal edilene kadar sahne isteği sayacını artırılmış tutar.
internal val sceneRequestCounterJob: suspend CoroutineScope.() -> Unit = {
    KorNoktaCan.sahneIstekleri.incrementAndGet()
    try {
        // This suspends until cancelled, and the finally block undoes the increment so the counter
        // stays balanced.
        awaitCancellation()
    } finally {
        KorNoktaCan.sahneIstekleri.decrementAndGet()
    }
}
