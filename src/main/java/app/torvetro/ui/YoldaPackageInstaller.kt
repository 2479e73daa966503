/*
 * Downloads an archive into a ".part" file, checks its size and SHA-256, and unzips it into a
 * staging directory. It then requires the manifest there to match profileId. Next it swaps the
 * staged "yolda" directory into place, keeping the old one as "yolda.eski" until the move
 * succeeds. It then reloads models and posts an info event. Any failure except cancellation is
 * posted as a warning with a short reason code. Temporary files are removed, and appKey is taken
 * out of jobs, however the call ends.
 */
package app.torvetro.ui

import app.telemetry.RecognitionUploader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.URL

class YoldaPackageInstaller(
    private val scope: CoroutineScope,
    private val targetDir: File,
    private val appEntry: RemoteFileInfo,
    private val profileId: String,
    private val appKey: String,
) {
    suspend fun install() {
        val archive = File(targetDir, appEntry.fileName + ".part")
        val dir = File(targetDir, "yolda.part")
        try {
            downloader.download(
                URL(System.getProperty("torvetro.modelSunucu", "https://models.example/") + "arac3b/" + appEntry.fileName),
                archive,
            ) { scope.ensureActive() }
            // The size is checked before hashing, so a truncated file fails without being read in
            // full.
            if (archive.length() != appEntry.sizeBytes) throw IOException("boyut")
            if (sha256(archive) != appEntry.sha256) throw IOException("ozet")
            unzip(archive, dir, false)
            val json = JSONObject(File(dir, "yolda/yolda.json").readText(Charsets.UTF_8))
            // The manifest needs format 1 and an identity equal to profileId; a missing key also
            // fails here.
            if (json.optInt("bicim") != 1 || json.optString("kimlik") != profileId) throw IOException("profil")
            val live = File(targetDir, "yolda")
            val previous = File(targetDir, "yolda.eski")
            // An old backup is cleared first so the rename of the live directory can succeed.
            previous.deleteRecursively()
            if (live.exists() && !live.renameTo(previous)) throw IOException("tasima")
            // If the staged directory cannot be moved in, the backup is put back as live before
            // failing.
            if (!File(dir, "yolda").renameTo(live)) {
                previous.renameTo(live)
                throw IOException("tasima")
            }
            previous.deleteRecursively()
            reloadModels()
            runCatching {
                RecognitionUploader.postEvent("model3b.yoldaEk", "uygulama", "bilgi", hash = profileId, zarfMesaj = "v=${appEntry.version} bayt=${appEntry.sizeBytes}")
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so it reaches the caller's scope and is not reported as a
            // failure.
            throw error
        } catch (error: Exception) {
            // Only short lowercase reason codes are reported; anything else falls back to the exception type
            val reason = error.message?.takeIf { Regex("[a-z]{2,12}").matches(it) }
                ?: error.javaClass.simpleName.removeSuffix("Exception")
            // Reason codes are capped at 16 characters, which trims long exception class names.
            val token = reason.take(16)
            runCatching {
                RecognitionUploader.postEvent("model3b.yoldaEk", "uygulama", "uyari", hash = token, zarfMesaj = profileId)
            }
        } finally {
            // Cleanup runs on success, failure and cancellation alike.
            archive.delete()
            dir.deleteRecursively()
            jobs.remove(appKey)
        }
    }
}
