package app.automation2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.input.localize
import kotlinx.coroutines.CoroutineScope
import app.tracker.LocationReporter

// Bağlantı denemesini çalıştırır, sonucu yerelleştirilmiş metin olarak duruma yazar.
class ConnectionTestCoroutine(
    val statusState: MutableState<String?>,
    val context: Context
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form CoroutineLauncher (kind 2) builds: a null completion first, as a launched block gets. */
    constructor(completion: kotlin.coroutines.Continuation<*>?, statusState: MutableState<String?>, context: Context) : this(statusState, context)

    override suspend fun invoke(scope: CoroutineScope) {
        // The status is written only after this suspending call returns, so it stays unchanged
        // while the attempt runs.
        val ok = LocationReporter.reportOnce(context)
        statusState.value = if (ok) localize("ab.denemeTamam")
        else localize("ab.denemeHata")
    }
}
