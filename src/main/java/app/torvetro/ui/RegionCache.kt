/*
 * Keeps cache entries across update calls only while the same key object, compared by identity,
 * arrives with the same start and end coordinates.
 */
package app.torvetro.ui

import androidx.compose.ui.geometry.Offset
import java.util.Arrays
import java.util.HashMap

class RegionCache {
    val cache = HashMap<Any, Any>()
    private var lastKey: Any? = null
    private var bounds: FloatArray = FloatArray(4)
    var hit: Boolean = false
        private set
    var label: String = ""

    // Aynı kare ve aynı köşe noktaları gelirse önbellek korunur (hit); değişince temizlenir.
    fun update(kare: Any, start: Offset, end: Offset) {
        val newBounds = floatArrayOf(start.x, start.y, end.x, end.y)
        hit = kare === lastKey && Arrays.equals(newBounds, bounds)
        if (!hit) {
            cache.clear()
            lastKey = kare
            bounds = newBounds
        }
        // label is reset on every call, hit or miss.
        label = ""
    }
}
