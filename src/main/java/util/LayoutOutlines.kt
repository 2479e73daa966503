package util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.Assertions

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object LayoutOutlines {
    @JvmStatic
    fun <A, B> addPair(first: A, second: B, destination: MutableCollection<in Pair<A, B>>) {
        destination.add(Pair(first, second))
    }

    /** [value] px at the [scale] density, in dp (paddings written as 20 / 1.5). */
    @JvmStatic
    fun divided(scale: Float, value: Int): Float = value / scale

    /** Even spacing of [value] px at the [scale] density. */
    @JvmStatic
    fun spacing(scale: Float, value: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy((value / scale).dp)
}
