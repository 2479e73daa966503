/*
 * Removes a device's entry from the disabled list file, then clears the last active session and
 * increments the store revision.
 */
package app.torvetro.ui

import android.content.Context
import app.dial.DeviceRecord
import app.dial.DialStore
import java.io.File

internal class DisabledEntryRemover(
    private val context: Context,
    private val settings: DeviceRecord,
) {
    fun remove() {
        val rawKey = settings.rawKey
        synchronized(DialStore) {
            val configFile = File(DialStore.dataDir(context), "devre-disi.txt")
            try {
                // Drops lines equal to the key or starting with the key plus a space, so key "ab"
                // removes "ab x" but keeps "abc".
                val remainingLines = configFile.readLines(Charsets.UTF_8)
                    .filter { line ->
                        !line.startsWith("$rawKey ") && line != rawKey
                    }
                configFile.writeText(remainingLines.joinToString(separator = "\n").let { if (it.isEmpty()) "" else it + "\n" })
            } catch (e: Throwable) {
                // Dosya okunamaz ya da yazılamazsa yok sayılır.
            }
            // These steps run even when the file could not be read or written.
            DialStore._sonAktifOturum = null
            DialStore._revizyon.value = DialStore._revizyon.value + 1
        }
    }
}
