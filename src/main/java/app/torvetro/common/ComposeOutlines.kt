package app.torvetro.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object ComposeOutlines {
    @JvmStatic
    fun spacedBy(dp: Int, scale: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy((dp * scale).dp)

    @JvmStatic
    fun noBranch(key: Int, composer: Composer, node: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        if (node) composer.endNode() else composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
