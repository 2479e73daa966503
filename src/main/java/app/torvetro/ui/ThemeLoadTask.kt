/*
 * Loads a SelectionState from yolda/yolda.json under the request's directory on the IO dispatcher,
 * and caches each result by resolved path. A failed load is cached as a placeholder. Parsing keeps
 * only the levels whose entries pass the shape and name checks, and turns each one into a
 * GaugeLayout.
 */
package app.torvetro.ui

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

private suspend fun SelectionState.Companion.load(request: SelectionRequestKey): SelectionState? = withContext(Dispatchers.IO) {
    if (request.hasNoDirectory()) return@withContext null
    synchronized(cache) {
        val cached = cache.get(request.resolvedPath)
        // A cached placeholder records an earlier failed load, so it is not retried
        if (cached != null) return@withContext cached as? SelectionState
    }
    // The load runs outside the lock, so two callers for the same path may both parse the file,
    // and the later put wins.
    return@withContext loadSelection(request).also { result ->
        synchronized(cache) {
            cache.put(request.resolvedPath, result ?: nullEntry)
        }
    }
}

private fun loadSelection(request: SelectionRequestKey): SelectionState? {
    val directory = request.directory ?: return null
    val file = File(directory, "yolda/yolda.json").takeIf { it.isFile } ?: return null
    // Read errors happen outside runCatching, so they propagate and nothing is cached.
    val parsed = file.readText(Charsets.UTF_8)
    val previewBitmaps = TrackState(directory = directory, target = 8)
    // A missing key or a wrong type anywhere throws, and the whole result becomes null, not just
    // that level.
    return runCatching {
        val obj = JSONObject(parsed)
        // Only format 1 is accepted. A missing field reads as 0 and is rejected.
        if (obj.optInt("bicim") != 1) return null
        val json = obj.getJSONObject("seviyeler")
        val total = ArrayList<Pair<Level, GaugeLayout>>()
        for (level in Level.entries) {
            val levelObj = json.optJSONObject(level.key) ?: continue
            val crop = levelObj.getJSONArray("kirpma")
            val roi = levelObj.getJSONArray("homografi")
            val camera = levelObj.getJSONObject("kamera")
            val files = levelObj.getJSONObject("dosya")
            // A level is skipped unless it has four crop values and eight roi values and both file
            // names pass the regex check.
            if (crop.length() != 4 || roi.length() != 8) continue
            val day = files.getString("gunduz")
            val night = files.getString("gece")
            if (!SelectionState.regex.e(day)) continue
            if (!SelectionState.regex.e(night)) continue
            camera.getDouble("z")
            levelObj.optDouble("ufuk", 0.0)
            val pair = GaugeLayout(
                crop = IntArray(4) { index -> crop.getInt(index) },
                roi = DoubleArray(8) { index -> roi.getDouble(index) },
                fovDegreesX = camera.getDouble("geri").toFloat(),
                day = day,
                night = night,
                lightingConfig = levelObj.optJSONObject("isik")?.let { parseConfig(it) },
            )
            if (pair != null) {
                total += level to pair
            }
        }
        val templates = total.toMap()
        // A file with no usable level yields null, which is then cached as the placeholder.
        if (templates.isEmpty()) return null
        SelectionState(
            id = obj.optString("kimlik"),
            protocol = obj.optInt("surum", 1),
            templates = templates,
            previewBitmaps = previewBitmaps,
        )
    }.getOrNull()
}
