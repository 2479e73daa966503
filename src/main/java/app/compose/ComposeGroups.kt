package app.compose

import androidx.compose.runtime.Composer

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object ComposeGroups {
    @JvmStatic
    fun nextGroupValue(key: Int, composer: Composer, node: Boolean): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
