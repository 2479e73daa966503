/*
 * Parses the current car profile's geometry JSON into a list of PathStore frames and caches that
 * list in a concurrent map keyed by the profile path. On a cache miss, loadGeometry reads the file
 * and builds one PathStore per element of the frames array, then stores the result. The parse
 * helpers turn [x, y] arrays into Offsets, nesting from single points up to keyed lists of shapes.
 * A read or parse failure yields an empty list that is cached as well, so that profile's file is
 * not re-read and every index then returns null.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.ui.geometry.Offset
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/* Araç geometrisinin karelerini JSON dosyasından okur ve profil başına önbellekte tutar. */
object CarGeometryLoader {

    /* Profil bazlı kare önbelleği. */
    @JvmField
    val cache = ConcurrentHashMap<String, List<PathStore>>()

    /* Seçili profilin index'inci karesi; dosya okunamazsa ya da kare yoksa null. */
    fun loadGeometry(c: Context, index: Int): PathStore? {
        val profile = CarProfiles.currentProfile
        // The key is resolvedPath, so profiles that resolve to the same path share one frame list.
        var frames = cache[profile.resolvedPath]
        if (frames == null) {
            // An exception anywhere in reading or parsing, such as a missing required key,
            // discards every frame, not only the bad one.
            frames = runCatching {
                // use closes the reader after the whole file is read.
                val text = profile.openStream("donus/geometri.json").bufferedReader().use { it.readText() }
                val frameArray = JSONObject(text).getJSONArray("kareler")
                (0 until frameArray.length()).map {
                    val frame = frameArray.getJSONObject(it)
                    val wheelsJson = frame.getJSONObject("teker")
                    val slidersJson = frame.getJSONObject("kayar")
                    // LinkedHashMap keeps entries in the order keys() yields them.
                    val wheels = LinkedHashMap<String, Pair<Offset, Boolean>>()
                    val wheelKeys = wheelsJson.keys()
                    while (wheelKeys.hasNext()) {
                        val key = wheelKeys.next()
                        // Each wheel array holds x, y and a flag at index 2, and only the value 1
                        // gives true, so [10, 20, 0] becomes (Offset(10, 20), false).
                        wheelsJson.getJSONArray(key).let { point -> wheels[key] = Pair(parseVector(point), (point.getInt(2) == 1)) }
                    }
                    val top = parseVector(frame.getJSONArray("ust"))
                    val windows = parseVectorMap(frame.getJSONObject("camlar"))
                    val lights = parseVectorMap(frame.getJSONObject("lambalar"))
                    val sliders = LinkedHashMap<String, Pair<Offset, Offset>>()
                    val sliderKeys = slidersJson.keys()
                    while (sliderKeys.hasNext()) {
                        val key = sliderKeys.next()
                        // Each slider value is two points, so [[0, 0], [5, 5]] gives start
                        // Offset(0, 0) and end Offset(5, 5).
                        slidersJson.getJSONArray(key).let { ends -> sliders[key] = Pair(parseVector(ends.getJSONArray(0)), parseVector(ends.getJSONArray(1))) }
                    }
                    PathStore(
                        wheels,
                        top,
                        windows,
                        lights,
                        sliders,
                        frame.optJSONObject("yuzeyler")?.let { obj -> parseShapeMap(obj) } ?: emptyMap(),
                        frame.optJSONObject("plakalar")?.let { obj -> parseVectorMap(obj) } ?: emptyMap(),
                        frame.optJSONObject("onArkaCam")?.let { obj -> parseVectorMap(obj) } ?: emptyMap(),
                        frame.optJSONObject("camFilmi")?.let { obj -> parseShapeMap(obj) } ?: emptyMap(),
                    )
                }
            }.getOrNull().orEmpty()
            cache[profile.resolvedPath] = frames
        }
        // getOrNull returns null for a negative or too-large index, and for any index on the empty
        // list cached after a failure.
        return frames.getOrNull(index)
    }

    /* anahtar → nokta dizileri listesi (her öğe ayrı bir şekil) */
    private fun parseShapeMap(obj: JSONObject): LinkedHashMap<String, List<List<Offset>>> {
        val map = LinkedHashMap<String, List<List<Offset>>>()
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val shapes = obj.getJSONArray(key)
            // Each value is an array of shapes, and each shape is an array of [x, y] points.
            map[key] = (0 until shapes.length()).map { parseVectors(shapes.getJSONArray(it)) }
        }
        return map
    }

    /* [[x, y], ...] → nokta dizisi */
    fun parseVectors(points: JSONArray): List<Offset> = (0 until points.length()).map { parseVector(points.getJSONArray(it)) }

    /* anahtar → nokta dizisi eşlemi */
    fun parseVectorMap(obj: JSONObject): LinkedHashMap<String, List<Offset>> {
        val map = LinkedHashMap<String, List<Offset>>(); val keys = obj.keys()
        while (keys.hasNext()){ val key = keys.next(); map[key] = parseVectors(obj.getJSONArray(key)) }; return map
    }

    /* [x, y] → Offset */
    fun parseVector(a: JSONArray): Offset {
        // Only indices 0 and 1 are read, which lets the wheel arrays carry their flag as a third
        // element; getDouble also accepts integer values.
        val x = a.getDouble(0)
        val y = a.getDouble(1)
        return Offset(x.toFloat(), y.toFloat())
    }
}
