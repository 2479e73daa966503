package app.recording

import app.logging.DashboardUtils
import app.telemetry.RecognitionUploader
import app.transfer.DeviceAction
import org.json.JSONArray
import org.json.JSONObject

class ItemStore(private val provider: DeviceAction) {

    @Suppress("UNCHECKED_CAST")
    fun getStores(): List<RecordingStore> = provider() as List<RecordingStore>

    /** The recording roots ([getStores]), as the storage registry lists them. */
    fun targets(): List<RecordingStore> = getStores()

    fun dropName(ad: String) {
        getStores().forEach { it.releaseDeferred(ad) }
    }

    /**
     * A store whose totalBytes throws counts as zero instead of failing the sum.
     */
    fun totalSize(): Long = getStores().sumOf { runCatching { it.totalBytes() }.getOrDefault(0L) }

    fun allProtected(ad: String): Boolean {
        var bulundu = false
        var tamam = true
        getStores().forEach { m ->
            if (runCatching { m.listEntries().any { it.name == ad } }.getOrDefault(false)) {
                bulundu = true
                if (!runCatching { m.deleteEntry(ad) }.getOrDefault(false)) tamam = false
            }
        }
        // False when no store lists the name, or when any deletion returned false or threw.
        return bulundu && tamam
    }

    /** Sağlam ve kök içindeki dosyanın adını sahibinin kilitli listesine ekler; zaten kilitliyse null döner. */
    fun findFile(ad: String): RecordedPart? {
        val sahip = findOwner(ad) ?: return null
        // Locking the owner makes the lockedNames check and add atomic against other callers that
        // lock the same store.
        synchronized(sahip) {
            if (ad in sahip.lockedNames) return null
            val eb = sahip.listEntries().firstOrNull { it.name == ad && it.healthy } ?: return null
            if (!eb.video.isFile || !sahip.isInRoot(eb.video)) return null
            sahip.lockedNames += ad
            return eb
        }
    }

    /** Adı listeleyen her depodan parçayı siler. */
    fun removeItem(ad: String) {
        allProtected(ad)
    }

    fun findOwner(ad: String): RecordingStore? = getStores().firstOrNull { m -> runCatching { m.listEntries().any { it.name == ad } }.getOrDefault(false) }

    fun setProtected(ad: String, deger: Boolean) {
        var arsiv: RecordedPart? = null
        var bulunan = 0
        var tamam = 0
        getStores().forEach { m ->
            val eb = runCatching { m.listEntries().firstOrNull { it.name == ad } }.getOrNull() ?: return@forEach
            if (arsiv == null) arsiv = eb
            bulunan += 1
            runCatching { m.setProtected(ad, deger) }
            // Success is judged by re-reading the entry, because failures from setProtected are
            // swallowed above.
            val ok = runCatching { m.listEntries().firstOrNull { it.name == ad }?.preserved == deger }.getOrDefault(false)
            if (ok) tamam += 1
        }
        // Severity is "bilgi" only when the name was found and every store confirmed the new
        // value; no match at all gives "uyari".
        runCatching { RecognitionUploader.postEvent("kayit.koru", "kayit", if (bulunan > 0 && tamam == bulunan) "bilgi" else "uyari", hash = if (deger) "koru" else "kaldir", zarfMesaj = DashboardUtils.describeStats(arsiv, bulunan, tamam)) }
    }

    fun latestTimestamp(): Long = getStores().maxOfOrNull { it.lastCleanupMs } ?: 0L

    /** A sound part of that name inside its store's root, without locking it (the clip job's file request). */
    fun find(kod: String): RecordedPart? {
        val sahip = findOwner(kod) ?: return null
        val eb = synchronized(sahip) { sahip.listEntries().firstOrNull { it.name == kod && it.healthy } } ?: return null
        return eb.takeIf { it.video.isFile && sahip.isInRoot(it.video) }
    }

    /**
     * The clip job's list request: one page of 50 listed parts before the ("onceMs", "onceKod") cursor that
     * match the "suzgec" filter chip, newest first, with "dahaVar" telling whether more follow.
     * [check] is the job's permission check; it runs before the store is read.
     */
    fun prepareClip(istek: JSONObject, check: () -> Unit): PreparedClip {
        check()
        val filtre = ProfileLambda(istek.optLong("onceMs"), istek.optString("onceKod"), istek.optString("suzgec", "hepsi"))
        val items = allFiles().asSequence().filter { filtre(it) == true }
            .sortedWith(compareByDescending<RecordedPart> { it.startMs }.thenByDescending { it.name })
            .take(51).toList()
        val liste = JSONArray(items.take(50).map { EvidenceJson.toJsonObject(it) })
        return PreparedClip(JSONObject().put("liste", liste).put("dahaVar", items.size > 50), null)
    }

    fun allFiles(): List<RecordedPart> {
        val tum = getStores().flatMap { val s = runCatching { it.listEntries() }.getOrElse { emptyList() }; s }
        // distinctBy keeps the entry from the first store listing each name, in provider order,
        // before sorting.
        return tum.distinctBy { it.name }.sortedWith(SortComparator(5))
    }
}
