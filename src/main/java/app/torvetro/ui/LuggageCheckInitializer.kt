/*
 * Suspend block that calls BagajKontrolu.hazirla with the stored application context, ignoring the
 * supplied scope.
 */
package app.torvetro.ui

import android.content.Context
import app.torvetro.arac.byd.BagajKontrolu
import kotlinx.coroutines.CoroutineScope

class LuggageCheckInitializer(private val appContext: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BagajKontrolu.hazirla(appContext)
    }
}
