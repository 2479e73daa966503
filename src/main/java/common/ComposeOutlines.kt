package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.media3.common.ParserException

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object ComposeOutlines {
    @JvmStatic
    fun join(first: Any?, second: Any?, third: Any?): String = "$first$second$third"

    @JvmStatic
    fun nextGroupChanged(composer: Composer, node: Boolean, key: Int, value: Any?): Boolean {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changedInstance(value)
    }

    @JvmStatic
    fun nextGroupSlot(key: Int, composer: Composer, node: Boolean): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** Equal spacing of [spacing] design units at [scale] design units per dp. */
    @JvmStatic
    fun scaled(spacing: Int, scale: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy((spacing / scale).dp)
}
