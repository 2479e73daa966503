/*
 * Coroutine that loads KoltukKonumlari through yukle; a null context throws NullPointerException
 * at the !! before loading.
 */
package app.torvetro.ui

import android.content.Context
import app.torvetro.arac.byd.KoltukKonumlari
import kotlinx.coroutines.CoroutineScope

class SeatConfigLoader(private val appContext: Context?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        KoltukKonumlari.yukle(appContext!!)
    }
}
