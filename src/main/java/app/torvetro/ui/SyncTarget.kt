package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvetro.arac.byd.Pm25Komutlari

/**
 * Where PeriodicSyncJob's reads land: the PM2.5 panel's reading state (the same state
 * Pm25Panel, ReadingPoller and InnerAirAction fill from Pm25Komutlari.oku).
 */
typealias SyncTarget = MutableState<Pm25Komutlari.Okuma?>

/**
 * One read of the purifier into [target]. A failed read keeps the last reading instead of
 * clearing it, so the panel does not flicker between a value and nothing while polling.
 */
internal fun oku(context: Context, target: SyncTarget) {
    val okuma = runCatching { Pm25Komutlari.oku(context) }.getOrNull() ?: return
    target.value = okuma
}
