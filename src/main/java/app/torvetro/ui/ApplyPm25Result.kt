package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.climate.theme.ScreenState
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.Pm25Komutlari

/**
 * Applies a PM2.5 command's outcome on the main thread (CommandResultHandler): a failed command's
 * message goes to the screen, a fresh reading replaces the held one and [key] leaves the pending map.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun applyPm25Result(
    result: AracKomutlari.Sonuc,
    reporter: ScreenState,
    reading: Pm25Komutlari.Okuma?,
    key: String,
    readingState: MutableState<Any?>,
    pending: MutableState<Any?>,
) = CommandResultHandler(
    result, reporter, reading, key,
    readingState as MutableState<Pm25Komutlari.Okuma?>,
    pending as MutableState<Map<String, Any?>>,
).invoke()
