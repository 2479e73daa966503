package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.media3.common.ParserException

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object Helpers {
    @JvmStatic
    fun spacedBy(dp: Int, scale: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy((dp * scale).dp)

    @JvmStatic
    fun concat(first: Any?, second: Any?): String = "$first$second"

    @JvmStatic
    fun concat3(first: Any?, second: Any?, third: Any?): String = "$first$second$third"

    @JvmStatic
    fun build(builder: StringBuilder, value: Any?, tail: Any?): String = builder.append(value).append(tail).toString()
}
