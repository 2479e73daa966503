package common

import androidx.compose.runtime.Composer
import androidx.media3.common.ParserException

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object ComposerOutlines {
    @JvmStatic
    fun nextGroup(key: Int, composer: Composer, node: Boolean): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
