/*
 * Supplies vehicle display profiles: a built-in DEFAULT, a volatile current slot that
 * currentProfile reads back, and load, which builds a FileSource from a pack's profil.json. load
 * restores saved colours, finds the pack directory by pack id and then by model id, and turns
 * every lookup or parse failure into DEFAULT. It never assigns current itself.
 */
package app.torvetro.ui

import android.content.Context
import java.io.File
import org.json.JSONObject

object CarProfiles {

    private val OZEL_MODELLER: Set<String> = setOf(
        "Seal",
        "Seal U DM-i",
        "Seal U",
        "Atto 2",
        "Atto 3",
        "Dolphin",
        "Han",
        "Sealion 7",
    )

    /**
     * Fallback returned by load; its null dizin means no pack files stand behind it.
     */
    val DEFAULT: FileSource = FileSource(
        kimlik = "temel",
        dizin = null,
        ayna = intArrayOf(0, 0, 0, 0),
        kutu = floatArrayOf(0.285f, 0.357f, 0.721f, 0.66f),
        kabin = 0.49f to 0.36f,
        onTeker = 0.6448f to 0.657f,
        arkaTeker = 0.3552f to 0.657f,
    )

    // Model kimliğine göre oran çiftleri.
    val PANEL_OFFSETLERI: Map<String, Pair<Float, Float>> = mapOf(
        "seal"         to (0.2256f to 0.7520f),
        "seal-u"       to (0.2246f to 0.7546f),
        "seal-u-dm-i"  to (0.2251f to 0.7540f),
        "atto-2"       to (0.2496f to 0.7306f),
        "atto-3"       to (0.2439f to 0.7358f),
        "dolphin"      to (0.2520f to 0.7290f),
        "han"          to (0.2100f to 0.7680f),
        "sealion-7"    to (0.2180f to 0.7620f),
    )

    @Volatile
    var current: FileSource = DEFAULT

    /** The same profile, under the name the geometry loader reads it by. */
    val currentProfile: FileSource get() = current

    fun load(context: Context, model: String): FileSource {
        ColorThemes.loadSavedColors(context)
        // Önce paket kimliğiyle, bulunamazsa model kimliğiyle dizin aranır.
        val dir = PackManager.activeDir(context, PackManager.resolveId(model))
            ?: PackManager.locateFile(context, PackManager.modelToId(model))
            ?: return DEFAULT
        return runCatching {
            val o = JSONObject(File(dir, "profil.json").readText(Charsets.UTF_8))
            // Any other bicim value returns null from the block, and the elvis below turns that
            // into DEFAULT.
            if (o.getInt("bicim") != 1) return@runCatching null
            val aynaArr = o.getJSONArray("ayna")
            // Reads only the first four entries, so extra entries are ignored and a shorter array
            // throws, giving DEFAULT.
            val ayna = IntArray(4) { i -> aynaArr.getInt(i) }
            val kimlik = o.getString("kimlik")
            val kutuArr = o.getJSONArray("kutu")
            val kutu = FloatArray(kutuArr.length()) { i -> kutuArr.getDouble(i).toFloat() }
            // Unlike ayna, kutu must hold exactly four numbers; otherwise require throws and
            // runCatching yields DEFAULT.
            require(kutu.size == 4)
            FileSource(kimlik, dir, ayna, kutu, çift(o, "kabin"), çift(o, "onTeker"), çift(o, "arkaTeker"))
        }.getOrNull() ?: DEFAULT
    }

    /**
     * Pairs the first two numbers of array k, so [0.49, 0.36] gives 0.49f to 0.36f; extra entries
     * are ignored, and fewer than two throw, which load turns into DEFAULT.
     */
    fun çift(o: JSONObject, k: String): Pair<Float, Float> {
        val f = o.getJSONArray(k)
        val values = FloatArray(f.length()) { i -> f.getDouble(i).toFloat() }
        return values[0] to values[1]
    }
}
