/*
 * Builds the DeviceRecord list from the files in RecordStore's directory, sorted by
 * SourceOrderComparator(2). Each record is marked active if its name is among the active names.
 */
package app.torvetro.ui

import android.content.Context
import app.dial.DeviceRecord
import app.dial.FileFilterByKind
import app.dial.RecordStore
import app.dial.SourceOrderComparator
import app.input.findFrontCamera

internal class ScanFilesCoroutine(
    private val context: Context,
) {

    internal fun scan(): List<DeviceRecord> {
        // Read once before the loop, so every file is checked against the same set.
        val sticker = RecordStore.activeNames(context)
        val kayitlar = RecordStore.directory(context).listFiles(FileFilterByKind(1))
            ?.sortedWith(SourceOrderComparator(2))
            .orEmpty()

        return kayitlar.mapNotNull { file ->
            val kayit = RecordStore.load(context, file.nameWithoutExtension) ?: return@mapNotNull null
            DeviceRecord(
                dosyaAdi = file.nameWithoutExtension,
                aktif = file.nameWithoutExtension in sticker,
                arkaKameraVar = kayit.findFrontCamera() != null,
                tarihEtiketi = kayit.tarihEtiketi,
            )
        }
    }

}
