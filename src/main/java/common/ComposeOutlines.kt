package common

import androidx.compose.runtime.Composer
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
}
