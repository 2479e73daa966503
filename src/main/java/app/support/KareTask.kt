package app.support

import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.delay

/** Reads of the device's own (Android) ADB settings for the ADB readiness check (adbReadinessCheck). */
object KareTask {
    /** How many times [runProbe] reads again after its first read. */
    private const val YOKLAMA_SAYISI = 5

    /** The pause between two reads of [runProbe]. */
    private const val YOKLAMA_ARASI_MS = 1_000L

    /** Android's adb_enabled (1 on, 0 off); -1 when it cannot be read. */
    fun readAdbEnabled(c: Context): Int = readGlobalInt(c, Settings.Global.ADB_ENABLED)

    /** A Settings.Global integer; -1 when it is unset or cannot be read. */
    fun readGlobalInt(c: Context, name: String): Int =
        runCatching { Settings.Global.getInt(c.contentResolver, name, -1) }.getOrDefault(-1)

    /**
     * Waits for a setting to reach [hedef]: reads it once with [ilk] and, while neither the value is
     * [hedef] nor [tamam] accepts it, reads again with [tekrar] up to [YOKLAMA_SAYISI] times, a
     * second apart. Returns the last value read.
     */
    suspend fun runProbe(hedef: Int, ilk: () -> Int, tekrar: () -> Int, tamam: (Int) -> Boolean): Int {
        var deger = ilk()
        var kalan = YOKLAMA_SAYISI
        while (deger != hedef && !tamam(deger) && kalan > 0) {
            delay(YOKLAMA_ARASI_MS)
            deger = tekrar()
            kalan--
        }
        return deger
    }
}
