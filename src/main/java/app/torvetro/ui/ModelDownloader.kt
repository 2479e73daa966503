/*
 * Downloads one model pack into its own folder under the root directory and installs it in a fixed
 * order. The archive's length and SHA-256 are checked against the descriptor, then it is extracted
 * to a temporary folder and its profil.json is validated. Only after that is the folder renamed to
 * its final version name and the etkin marker switched to that version. Older entries and sibling
 * folders that share the model's id are then removed, and packageMapState is updated. Cancellation
 * and failures are mapped to state and telemetry, and the finally block always clears the
 * temporary files and the jobs entry.
 */
package app.torvetro.ui

import android.content.Context
import app.telemetry.RecognitionUploader
import app.torvetro.ui.PackManager.aliases
import app.torvetro.ui.PackManager.dirSize
import app.torvetro.ui.PackManager.downloader
import app.torvetro.ui.PackManager.extractZip
import app.torvetro.ui.PackManager.jobs
import app.torvetro.ui.PackManager.lastRequestTimes
import app.torvetro.ui.PackManager.packageMapState
import app.torvetro.ui.PackManager.refreshState
import app.torvetro.ui.PackManager.rootDir
import app.torvetro.ui.PackManager.sha256
import app.torvetro.ui.PackManager.updateYolda
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import org.json.JSONObject

class ModelDownloader(
    private val context: Context,
    private val cacheKey: String,
    private val descriptor: RemoteAppInfo,
    private val automatic: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val root = rootDir(context)
        // The per-key folder holds the download, the extraction and the installed version, so the
        // cleanup after activation can clear all leftovers with one listing.
        val dir = File(root, cacheKey).apply { mkdirs() }
        var partialFile: File? = File(dir, "${descriptor.kimlik}.part")
        // The extraction target's name ends in .part, so it never clashes with the final v<surum>
        // folder until the rename.
        val temp = File(dir, "v${descriptor.surum}.part")
        try {
            // Last progress value handed to the reporter; -1 until the first report.
            val lastProgress = Ref.IntRef().apply { element = -1 }
            val progressReporter = ProgressReporter(scope, this@ModelDownloader.descriptor, lastProgress, this@ModelDownloader.automatic, this@ModelDownloader.cacheKey)
            // The server base comes from a system property with a default, followed by "3b/" and
            // the descriptor's kimlik; the downloader writes into partialFile and reports progress
            // through progressReporter.
            downloader.invoke(URL(System.getProperty("torvetro.modelSunucu", "https://models.example/") + "3b/" + descriptor.kimlik), partialFile!!, progressReporter)
            val totalBytes = partialFile!!.length()
            val expectedSize = this@ModelDownloader.descriptor.bayt
            // Length is compared before hashing, so a short or oversized download fails with
            // "boyut" without reading the whole file for SHA-256.
            if (totalBytes == expectedSize) {
                val fileHash = partialFile!!.sha256()
                val expectedHash = this@ModelDownloader.descriptor.sha256
                if (fileHash == expectedHash) {
                    extractZip(partialFile!!, temp, true)
                    val profileFile = File(temp, "profil.json")
                    val profil = profileFile.readText()
                    val jsonObject = JSONObject(profil)
                    val bicim = jsonObject.optInt("bicim")
                    val kimlik = jsonObject.optString("kimlik")
                    val surum = jsonObject.optInt("surum")
                    // optInt yields 0 and optString yields an empty string for missing keys, so an
                    // incomplete profile fails here. The kimlik must equal cacheKey, not
                    // descriptor.kimlik; for example, a profile with surum 4 under a descriptor
                    // with surum 5 throws "profil".
                    if (bicim == 1 && kimlik == cacheKey && surum == this@ModelDownloader.descriptor.surum) {
                        val finalVersionDir = File(dir, "v${this@ModelDownloader.descriptor.surum}")
                        // Clears any earlier copy of the same version so the rename target is
                        // free.
                        finalVersionDir.deleteRecursively()
                        val moved = temp.renameTo(finalVersionDir)
                        if (moved) {
                            // The version is written to a staged file and then renamed onto etkin,
                            // so etkin is never left half-written.
                            val staged = File(dir, "etkin.part")
                            val versionText = this@ModelDownloader.descriptor.surum.toString()
                            staged.writeText(versionText)
                            val activeFile = File(dir, "etkin")
                            val activated = staged.renameTo(activeFile)
                            if (activated) {
                                val listFiles = dir.listFiles()
                                if (listFiles != null) {
                                    val list = listFiles.toList()
                                    // Keeps only etkin and the new version folder, which removes
                                    // older versions and the downloaded archive.
                                    val toDelete = list.filter { (it.name != "etkin") && (it.name != finalVersionDir.name) }
                                    toDelete.forEach { it.deleteRecursively() }
                                }
                                packageMapState.update {
                                    it + (cacheKey to VersionSizeInfo(this@ModelDownloader.descriptor.surum, finalVersionDir.dirSize()))
                                }
                                // Other model folders that share this model's canonical id are replaced by the new install.
                                val relatedIds = setOfNotNull(ColorThemes.stripColorSuffix(cacheKey), aliases[ColorThemes.stripColorSuffix(cacheKey)])
                                val siblings = rootDir(context).listFiles()
                                if (siblings != null) {
                                    // For example, if relatedIds holds the stripped key and its
                                    // alias, any other folder whose stripped name matches either
                                    // one is treated as stale. Its running job is cancelled, its
                                    // files are deleted, and it is marked NotInstalled.
                                    val stale = siblings.filter { it.isDirectory && it.name != cacheKey && ColorThemes.stripColorSuffix(it.name) in relatedIds }
                                    for (sibling in stale) {
                                        jobs.remove(sibling.name)?.cancel()
                                        sibling.deleteRecursively()
                                        packageMapState.update { it + (sibling.name to NotInstalled) }
                                    }
                                }
                                // runCatching keeps a telemetry failure from turning a finished
                                // install into an error.
                                runCatching {
                                    RecognitionUploader.postEvent("model3b.indi", "uygulama", "bilgi", hash = cacheKey, zarfMesaj = "v=${this@ModelDownloader.descriptor.surum} bayt=$expectedSize${if (automatic) " otomatik" else ""}")
                                }
                                // The stored time under cacheKey|yolda is removed before
                                // updateYolda is called with the current time.
                                if (this@ModelDownloader.descriptor.yoldaEk != null) {
                                    lastRequestTimes.remove("$cacheKey|yolda")
                                    updateYolda(context, System.currentTimeMillis(), cacheKey)
                                }
                            } else {
                                throw IOException("etkin")
                            }
                        } else {
                            throw IOException("tasima")
                        }
                    } else {
                        throw IOException("profil")
                    }
                } else {
                    throw IOException("ozet")
                }
            } else {
                // Every failure branch throws an IOException whose short lowercase message passes
                // the reason pattern in the catch below.
                throw IOException("boyut")
            }
        } catch (it2: CancellationException) {
            if (!automatic) {
                packageMapState.update { it + (cacheKey to NotInstalled) }
            } else {
                refreshState(context, cacheKey)
            }
            throw it2
        } catch (it3: Exception) {
            // Short lowercase messages are used as the reason; anything else falls back to the exception type.
            val reason = it3.message?.takeIf { Regex("[a-z]{2,12}").matches(it) } ?: it3::class.java.simpleName.removeSuffix("Exception")
            // For example, IOException("ozet") gives "ozet", while a SocketTimeoutException whose
            // message fails the pattern gives "SocketTimeout". take(16) caps long type names.
            val shortReason = reason.take(16)
            // Automatic runs leave the visible state unchanged and only report the failure.
            if (!automatic) {
                packageMapState.update { it + (cacheKey to ErrorCode(shortReason)) }
            }
            runCatching {
                RecognitionUploader.postEvent("model3b.indi", "uygulama", "uyari", hash = shortReason, zarfMesaj = "$cacheKey${if (automatic) " otomatik" else ""}")
            }
        } finally {
            // Runs on success, failure and cancellation alike. After a successful install the
            // archive is already gone, and the delete simply does nothing.
            partialFile!!.delete()
            temp.deleteRecursively()
            jobs.remove(cacheKey)
        }
    }
}
