package app.torvetro.ui

import android.util.LruCache
import app.torvetro.arac.byd.CevreCozucu
import app.recording.MathUtils
import app.kayit.RecordingHelper
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot

/** Verilen konum için açıya göre en yakın `ItemDetector`ı seçer. Yükseklik ve en az iki eğim
 *  açısı varsa, bulunan eğim ilki değilse ve tablosu varsa o eğimin tablosu kullanılır. */
class AngleLookup(
    val offset: Float,
    val angles: IntArray,
    val defaultMap: Map<out Any?, Any?>,
    val heading: Float?,
    val keys: IntArray,
    val egimKareleri: Map<Int, Map<out Any?, Any?>> = emptyMap(),
    val isDefault: Boolean = false,
) {
    /**
     * The body data of a compact load (BodyFrameLoader): no frames decoded, only the scalar values,
     * so every lookup gives the shared empty result.
     */
    constructor(offset: Float, angles: IntArray, defaultMap: Map<out Any?, Any?>, heading: Float?, keys: IntArray, engebe: Boolean) :
        this(offset, angles, defaultMap, heading, keys, emptyMap(), engebe)

    fun lookup(tur: CevreCozucu.Tur, f: Float, f2: Float): RecordingHelper {
        // Default instances always return the shared empty result.
        if (isDefault) return EMPTY
        var found: Int? = null
        // Slope tables are only tried when a heading exists and there are at least two slope keys.
        if (heading != null && keys.size >= 2) {
            val f3 = Math.toDegrees(
                atan2(
                    heading.toDouble(),
                    hypot(
                        f.toDouble(),
                        MathUtils.atLeast((f2 + offset).toDouble(), 0.5),
                    ),
                ),
            )
                .toFloat()
            val nearestkey = nearest(keys.toList(), f3)
            // The first key counts as the base slope, so a match on it uses defaultMap.
            if (nearestkey != null && nearestkey != keys[0] && egimKareleri.containsKey(nearestkey)) {
                found = nearestkey
            }
        }
        var tablo: Map<Any?, Any?>? = if (found == null) defaultMap[tur] as Map<Any?, Any?>? else (egimKareleri[found])?.get(
            tur,
        ) as Map<Any?, Any?>?
        val f4 = Math.toDegrees(atan2(f.toDouble(), MathUtils.atLeast((f2 + offset).toDouble(), 0.5))).toFloat()
        if (tablo != null) {
            // Table keys are cast to Int, so a non-Int key throws ClassCastException.
            val nearestkey2 = nearest(tablo.keys.map { it as Int }, f4)
            if (nearestkey2 != null) {
                val z = tablo[nearestkey2] as ItemDetector?
                return RecordingHelper(z, 21)
            }
        }
        // With no angles, key 0 is looked up.
        val i = nearest(angles.toList(), f4) ?: 0
        val z2 = (defaultMap[tur] as Map<Any?, Any?>?)?.get(i) as ItemDetector?
        return RecordingHelper(z2, 21)
    }

    /** Hedef açıya en yakın değeri döndürür; liste boşsa null. */
    private fun nearest(values: List<Int>, target: Float): Int? {
        if (values.isEmpty()) return null
        var a = values[0]
        var b = abs(a - target)
        for (i in 1 until values.size) {
            val d = abs(values[i] - target)
            // The comparison is strict, so on a tie the earlier value wins: [10, 20] with target
            // 15 gives 10.
            if (b > d) {
                b = d
                a = values[i]
            }
        }
        return a
    }

    companion object {
        val EMPTY = RecordingHelper(null, 21)
        val cache = LruCache<Any, Any>(1)
    }
}
