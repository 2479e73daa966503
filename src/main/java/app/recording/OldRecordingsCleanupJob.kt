package app.recording

import android.content.Context
import android.content.SharedPreferences
import app.torvetro.arac.byd.KameraKaydi
import kotlin.jvm.internal.Ref
import java.io.File

object OldRecordingsCleanupJob {

    fun run(
        context: Context,
        preferences: SharedPreferences,
        dashcamCleaned: Ref.BooleanRef,
        recordsCleaned: Ref.BooleanRef
    ): kotlin.Pair<Int, Long> {
        val olasiKokler = mutableListOf<File>()
        if (!dashcamCleaned.element) olasiKokler += File(context.filesDir, "dashcam")
        // kayitlar is skipped while a recording is in progress.
        if (!recordsCleaned.element && !KameraKaydi.durum.value.kayitta) olasiKokler += File(context.filesDir, "kayitlar")
        runCatching { StorageLocator.findCardRoot(context) }
            .getOrNull()?.let { kart ->
                olasiKokler += File(kart, "dashcam")
            }
        var silinen = 0
        var bayt = 0L
        olasiKokler.filter(File::isDirectory).forEach { kok ->
            if (kok.name in DashcamStorageManager.recordingFolders && kok.isDirectory) {
                // Bottom-up order deletes files before their directories. A directory delete
                // succeeds only once it is empty.
                kok.walkBottomUp().forEach { dosya ->
                    if (dosya.isFile) {
                        // The length is read first, because it reads as 0 once the file is gone.
                        val b = dosya.length()
                        if (dosya.delete()) {
                            silinen++; bayt += b
                        }
                    } else dosya.delete()
                }
            }
        }
        if (!dashcamCleaned.element) {
            runCatching {
                File(context.filesDir, "ortak-klasor.json").delete()
                File(context.filesDir, "ortak-klasor.json.tmp").delete()
            }
            // The done flag is set and persisted only once the folder no longer exists, so a
            // partial cleanup is retried on the next run.
            if (!File(context.filesDir, "dashcam").exists()) {
                dashcamCleaned.element = true
                preferences.edit().putBoolean("eskiKayitlarSilindi20261029", true).apply()
            }
        }
        if (!recordsCleaned.element && !File(context.filesDir, "kayitlar").exists()) {
            recordsCleaned.element = true
            preferences.edit().putBoolean("eskiElleKayitlarSilindi20261029", true).apply()
        }
        // Returns the count and total bytes of files actually deleted.
        return silinen to bayt
    }
}
