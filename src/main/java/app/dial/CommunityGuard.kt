/*
 * Keeps per-dial launch records as JSON arrays in the "topluluk-koruma" preferences and disables a
 * looping dial by appending it to a disabled-list file. cikisiKaydet and reportViolation act only
 * after both suclu and baglam are set, and they edit only the newest record. Record edits lock
 * this object, while disabling locks DevreDisiKayitlari. The English-named members only forward to
 * the Turkish ones.
 */
package app.dial

import android.content.Context
import app.telemetry.RecognitionUploader
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

// Topluluk kadranlarının açılış kayıtlarını tutar ve sorunlu kadranı devre dışı bırakır.
internal object CommunityGuard {
    /**
     * Id of the dial whose launch is being tracked; devreDisiBirak clears it when it disables that
     * same id.
     */
    @Volatile
    var suclu: String? = null

    /**
     * Context used to open the preferences; while it is null, recording calls return without doing
     * anything.
     */
    @Volatile
    var baglam: Context? = null

    @Volatile
    var etkin: Boolean = false

    /** The launch guard's (SwitchLambda) names for [suclu], [baglam] and [etkin]. */
    var identity: String?
        get() = suclu
        set(value) { suclu = value }

    var appContext: Context?
        get() = baglam
        set(value) { baglam = value }

    var flagged: Boolean
        get() = etkin
        set(value) { etkin = value }

    /** [acilislariOku] / [acilislariYaz] / [devreDisiBirak] under the launch guard's names. */
    fun parseRecords(s: String?): List<Acilis> = acilislariOku(s)

    fun serializeRecords(list: List<Acilis>): String = acilislariYaz(list)

    fun reportLoop(c: Context, kimlik: String, ayrinti: String) = devreDisiBirak(c, kimlik, ayrinti)

    /**
     * Returns null when no entry has that key; if several share it, the first in declaration order
     * wins.
     */
    fun secenekBul(k: String): Secenek? = Secenek.entries.firstOrNull { it.anahtar == k }

    fun ayarBul(k: String): Ayar? = Ayar.entries.firstOrNull { it.anahtar == k }

    /**
     * The file line is appended only for an id not already listed, and the cache and version are
     * reset even if that write fails. The telemetry event is sent on every call, including for ids
     * that are already disabled.
     */
    fun devreDisiBirak(c: Context, kimlik: String, ayrinti: String) {
        synchronized(DevreDisiKayitlari) {
            if (!DevreDisiKayitlari.kimlikler(c).contains(kimlik)) {
                runCatching {
                    File(DevreDisiKayitlari.klasor(c), "devre-disi.txt")
                        .appendText("$kimlik dongu ${System.currentTimeMillis()} v328\n", Charsets.UTF_8)
                }
                DevreDisiKayitlari.onbellek = null
                // Bumping the version signals observers that the disabled list changed, and the
                // null cache makes the next read reload it.
                DevreDisiKayitlari.surum.value = DevreDisiKayitlari.surum.value + 1
            }
        }
        RecognitionUploader.postEvent("kadran.topluluk", "uygulama", "uyari", hash = "kapatildi", zarfMesaj = "kimlik=$kimlik neden=dongu $ayrinti")
        if (suclu == kimlik) {
            suclu = null
        }
    }

    // Bozuk ya da eksik kayıtta boş liste döner.
    fun acilislariOku(s: String?): List<Acilis> =
        runCatching {
            // This return leaves the whole function, because the runCatching lambda is inline.
            if (s == null) return emptyList()
            val array = JSONArray(s)
            (0 until array.length()).map {
                val o = array.getJSONObject(it)
                // "b" and "c" are required, so one bad entry throws and the whole list comes back
                // empty; a missing "s" reads as false.
                Acilis(o.getLong("b"), o.getLong("c"), o.optBoolean("s", false))
            }
        }.getOrDefault(emptyList())

    /**
     * Writes the same b, c and s keys that acilislariOku reads, so a list survives the round trip.
     */
    fun acilislariYaz(list: List<Acilis>): String {
        val array = JSONArray()
        for (acilis in list) {
            array.put(JSONObject().put("b", acilis.baslangic).put("c", acilis.cikis).put("s", acilis.sorunlu))
        }
        return array.toString()
    }

    // Etkin kadranın son açılış kaydına çıkış zamanını yazar.
    fun cikisiKaydet() {
        val c = baglam ?: return
        val kimlik = suclu ?: return
        val simdi = System.currentTimeMillis()
        synchronized(this) {
            val prefs = c.getSharedPreferences("topluluk-koruma", Context.MODE_PRIVATE)
            val list = acilislariOku(prefs.getString("acilis_$kimlik", null))
            // An empty list means no launch was recorded, so nothing is written; only the last
            // entry gets the exit time.
            if (list.isNotEmpty()) {
                prefs.edit()
                    .putString("acilis_$kimlik", acilislariYaz(list.dropLast(1) + list.last().copy(cikis = simdi)))
                    .apply()
            }
        }
    }

    // Etkin kadranın son açılış kaydını sorunlu olarak işaretler ve hemen diske yazar.
    fun reportViolation(neden: String) {
        val c = baglam ?: return
        val kimlik = suclu ?: return
        synchronized(this) {
            val prefs = c.getSharedPreferences("topluluk-koruma", Context.MODE_PRIVATE)
            val list = acilislariOku(prefs.getString("acilis_$kimlik", null))
            if (list.isNotEmpty()) {
                prefs.edit()
                    .putString(
                        "acilis_$kimlik",
                        acilislariYaz(list.dropLast(1) + list.last().copy(cikis = System.currentTimeMillis(), sorunlu = true)),
                    )
                    .commit()
            }
        }
        // Telemetry errors are swallowed so the caller, usually the crash handler, keeps going.
        try {
            RecognitionUploader.postEvent("kadran.topluluk", "uygulama", "uyari", hash = "suclu", zarfMesaj = "kimlik=$kimlik neden=$neden")
        } catch (ignored: Throwable) {}
    }
}
