/*
 * Does nothing unless requestUrl is set and no local yolda is given. Otherwise, after 5 s, it
 * refreshes the manifest, clears screen caches, starts a yolda update or checks for an update. It
 * shares timestamps with PackManager.identifier and drawStartTime.
 */
package app.torvetro.ui

import android.content.Context
import kotlinx.coroutines.delay
import org.json.JSONObject
import java.io.File

/** Yerel yolda yoksa 5 sn bekleyip kurulu yolda surumunu denetler; gerekirse manifesti yeniler ya da guncellemeyi baslatir. */
suspend fun yoldaVersionChecker(requestUrl: Boolean, localIsim: LocalYolda?, context: Context, otomatTag: String) {
    if (!requestUrl || localIsim != null) return
    delay(5_000)
    val codeType = System.currentTimeMillis()
    val directoriesCacheIsim = PackManager.codeMap.value[otomatTag]
    if (directoriesCacheIsim?.sha256Hash == null) {
        // Manifest refreshes are throttled to one per 600 000 ms, and identifier is stamped before
        // the call.
        if (codeType - PackManager.identifier >= 600_000L) {
            PackManager.identifier = codeType
            PackManager.refreshManifest(context, true)
        }
    } else {
        val impl = PackManager.installedVersion(context, otomatTag)
        if (impl != null && impl >= directoriesCacheIsim.version) {
            val surum = runCatching {
                JSONObject(
                    File(File(File(PackManager.rootDir(context), otomatTag), "v$impl"), "yolda/yolda.json")
                        .readText(Charsets.UTF_8)
                ).optInt("surum")
            }.getOrNull()
            // The installed yolda.json "surum" must reach the hash list size. A missing or
            // unreadable file gives null and takes the update path.
            if (surum != null && surum >= directoriesCacheIsim.sha256Hash.size) {
                ScreenFunctions.clearCaches()
            } else {
                // Suresi dolmus ya da saati tutarsiz kilit kaydi silinir.
                val anahtar = "$otomatTag|yolda"
                val zaman = PackManager.drawStartTime[anahtar]
                if (zaman != null) {
                    val gecen = codeType - zaman
                    // The entry is dropped when it is 120 000 ms old or more, or when it is
                    // stamped in the future.
                    if (0L > gecen || gecen >= 120_000L) {
                        PackManager.drawStartTime.remove(anahtar)
                    }
                }
                PackManager.updateYolda(context, codeType, otomatTag)
            }
        } else {
            // Reached when no version is installed or the installed one is older than the cached
            // version.
            PackManager.checkUpdate(context, codeType, otomatTag)
        }
    }
}
