package app.torvetro.arac.gosterge

import android.content.Context
import android.os.PowerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Gösterge gösterilebilir ve ekran açıkken 500 ms aralıkla bekler; bu koşul bozulunca ya da
 * "uygulama" dışında bir bağlantı kurulunca göstergeyi gizler.
 */
internal suspend fun screenWaitCoroutine(scope: CoroutineScope, appContext: Context) {
    while (true) {
        // A cancelled scope returns without hiding; only the break paths hide the gauge.
        if (!scope.isActive) return
        if (!GostergeOverlay.canShow() ||
            !appContext.getSystemService(PowerManager::class.java).isInteractive
        ) break
        val connection = GaugeAssistController.helperStateFlow.value
        // A connection of type "uygulama" keeps the loop waiting.
        if (connection.connected && connection.mode != "uygulama") break
        // delay throws when cancelled, which also ends the loop.
        delay(500)
    }
    GostergeOverlay.hide()
}
