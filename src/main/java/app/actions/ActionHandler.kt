/*
 * Bundles many small one-argument functions into one class. The constructor's kind picks a branch,
 * which casts the untyped input to the type that branch expects and returns a string, number,
 * built object, null, or Unit. A wrong input type throws ClassCastException. Several branches read
 * or change shared singletons: the transfer client, the cloud sync queue and preferences, and the
 * location tracker. Their results therefore depend on that global state.
 */
package app.actions

import app.climate.ui.RecentItem
import app.climate.util.toStatusSnapshot
import app.input.grup
import app.input.localize
import app.logging.DashboardUtils
import app.recording.DashcamManager
import app.recording.SourceUtils
import app.sync.CloudSync
import app.telemetry.RecognitionUploader
import app.transfer.CatalogClipRef as CanvasState
import app.transfer.ClipTransferManager
import app.transfer.DownloadTarget
import app.transfer.MediaInfo
import app.transfer.RtcUtil
import app.transfer.VideoCatalog
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import B0.t_2
import android.content.pm.ResolveInfo
import java.io.File
import org.json.JSONObject

/**
 * Any kind outside 0..28 is not rejected; it falls to the last branch, which expects a Long time
 * in milliseconds.
 */
class ActionHandler(val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
       // For an entry with key a and value 1 this gives "a=1"; a null key or value prints as
       // "null".
       0 ->{("${(input as Map.Entry<*, *>).key}=${input.value}")}
       // Negative bytes are shown unsigned, so -1 gives "ff" and 10 gives "0a".
       1 ->{("%02x".format(input as Byte))}
       // ICE candidate type: relay 0, reflexive 1, anything else 2
       2 ->{(when (RtcUtil.candidatePattern.find((input as IndexedValue<*>).value as String)?.groupValues?.get(1)) { "relay" -> 0; "prflx", "srflx" -> 1; else -> 2 })}
       3 ->{(input as IndexedValue<*>).index}
       // Null when no transfer client is set.
       4 ->{(ClipTransferManager.transferClient?.buildClipInfo(input as String))}
       5 ->{
            // Returns Unit so callers get no value; kinds 7 and 8 do the same.
            ClipTransferManager.broadcast(input as JSONObject)
            Unit
        }
       6 ->{
            // Looks the clip up in the catalog when the client has no ready entry;
            // the file must lie inside one of the source folders and be a non-empty .mp4.
            val kod = input as String
            val istemci = ClipTransferManager.transferClient ?: return null
            // A ready entry from the client wins, and the catalog path below is skipped.
            istemci.buildClipInfo(kod)?.let { return it }
            if (!RtcUtil.isHexId(kod)) return null
            val ozet = istemci.catalog.getDigestIndex()[kod] ?: return null
            // The stored sha256 must match the digest pattern before it is handed out.
            if (!VideoCatalog.digestPattern.matches(ozet.sha256)) return null
            val dosya: File
            val kokler: List<File>
            try {
                // Canonical paths resolve links and "..", so the containment check compares real
                // locations; any failure while resolving returns null.
                dosya = ozet.video.canonicalFile
                kokler = istemci.catalog.storage.listSourceFiles()
                    .map { it.canonicalFile }
            } catch (_: Exception) {
                return null
            }
            if (!VideoCatalog.isInside(dosya, kokler)) return null
            if (!dosya.name.endsWith(".mp4") || !dosya.isFile ||
                dosya.length() <= 0L
            ) return null
            // source is kept only for the four listed codes and is null otherwise.
            val ham = istemci.catalog.describeCode(ozet.source)
            DownloadTarget(
                video = dosya,
                sha256 = ozet.sha256,
                index = ozet.index,
                hasAudio = ozet.hasAudio,
                canvas = MediaInfo(
                    durationMs = ozet.durationMs,
                    yanFile = ozet.sideFile(),
                    startMs = ozet.startMs,
                    source = if (ham in setOf("on", "arka", "sol", "sag")) ham else null,
                    isKarma = ozet.source == "avm:5" || SourceUtils.isKarma(ozet.source),
                ),
                text = CanvasState(
                    catalog = istemci.catalog,
                    source = kod,
                    video = ozet.name,
                    builtin = 0,
                )
            )
        }
       7 ->{
            ClipTransferManager.broadcast(input as JSONObject)
            Unit
        }
       8 ->{
            ClipTransferManager.broadcast(input as JSONObject)
            Unit
        }
       9 ->{("%02x".format(input as Byte))}
       10 ->{("%02x".format(input as Byte))}
       11 ->{("%02x".format(input as Byte))}
       12 ->{("%02x".format(input as Byte))}
       // Null when the cache has no entry for this id.
       13 ->{(DashcamManager.cacheLock[input as Long]?.toStatusSnapshot())}
       14 ->{("%02x".format(input as Byte))}
       // Pair("a", 1) gives "a1".
       15 ->{((input as Pair<*, *>).first.toString() + input.second)}
       16 ->{("%02x".format(input as Byte))}
       17 ->{("%02x".format(input as Byte))}
       // Gives "package/activity", for example "com.x/com.x.Main".
       18 ->{(input as ResolveInfo).activityInfo.packageName + "/" + input.activityInfo.name}
       19 ->{t_2.f(input as androidx.compose.ui.semantics.SemanticsPropertyReceiver, localize("cd.varsayilan")); Unit}
       20 ->{t_2.i(input as androidx.compose.ui.semantics.SemanticsPropertyReceiver, localize("cd.tasiIpucu")); Unit}
       21 ->{t_2.f(input as androidx.compose.ui.semantics.SemanticsPropertyReceiver, localize("cd.ekle")); Unit}
       22 ->{t_2.f(input as androidx.compose.ui.semantics.SemanticsPropertyReceiver, localize("kl.kapatPencere")); Unit}
       // Kind 23 never casts its input, so any value, including null, is accepted.
       23 ->{Unit}
       24 ->{t_2.f(input as androidx.compose.ui.semantics.SemanticsPropertyReceiver, localize("su.kapat")); Unit}
       25 ->{
            (input as RecentItem).panel.title
        }
       26 ->{t_2.f(input as androidx.compose.ui.semantics.SemanticsPropertyReceiver, localize("yo.kapat")); Unit}
       27 ->{
            val kayit = input as JSONObject
            // getString throws if the record has no "ornekKod" key, and then no status is
            // published.
            CloudSync.queue.markHeld(grup(kayit.getString("ornekKod")))
            CloudSync.publishStatus(localize("bm.arsivYazilamadi"))
            Unit
        }
       28 ->{
            // Clears the pending undo flag and reports the first recorded reason.
            val dusen = input as Int?
            val afis = CloudSync.prefs
            // The reason is read before it is removed on the next line; it falls back to "diger"
            // when none was stored.
            val nedenler = afis.getString("geriAlNeden", "diger")
            afis.edit().putBoolean("geriAlBekliyor", false).remove("geriAlNeden").apply()
            RecognitionUploader.postEvent("onay.bekleyenAtildi", "onay", "uyari", dusen, hash = "bekleyenYeniden", zarfMesaj = "ilkNeden=$nedenler")
            Unit
        }
       else -> { val ms = input as Long
            // Location snapshot as JSON; null when updates are off or no fix is available.
            var sonuc: JSONObject? = null; val cozum = CloudSync.locationTracker
            // The two millisecond limits are passed to chooseLocation as they are.
            if (cozum.updatesActive) { val loc = cozum.chooseLocation(ms, 15_000L, 90_000L)
                if (loc != null) { val json = JSONObject()
                        .put("enlem", loc.latitude).put("boylam", loc.longitude).put("dogrulukMetre", loc.accuracy).put("tarihMs", loc.time)
                    sonuc = json
                    // Speed is added whenever a sample exists; heading is added only when it is
                    // not null.
                    DashboardUtils.toSpeedSample(loc)?.let { (yonRakam, hizDeger) ->
                        if (yonRakam != null) json.put("yonDerece", yonRakam); json.put("hizKmh", hizDeger)
                    }
                    // Any provider other than "gps" is tagged with source "ag".
                    if (loc.provider != "gps") json.put("kaynak", "ag")
                }
            }
            sonuc
        }
        }
    }
}
