package outline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object ComposeOutline {
    @JvmStatic
    fun endNodeAndRead(composer: Composer, node: Boolean, key: Int, state: State<*>): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return state.value
    }

    @JvmStatic
    fun endGroupAndCheck(composer: Composer, node: Boolean, key: Int, value: Any?): Boolean {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changedInstance(value)
    }

    @JvmStatic
    fun spacedBy(dp: Int, scale: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy((dp * scale).dp)
}
