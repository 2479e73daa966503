package app.compose.material

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault

/**
 * Material 3 IconButton in the compiled form these screens call: onClick, modifier (bit 1), enabled (bit 2: true),
 * six optional style slots (colours, interaction source, shape …; bits 3-8, the button's own defaults), then the
 * icon content (a compiled composable lambda).
 */
object IconButtons {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun iconButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, slot3: Any?, slot4: Any?, slot5: Any?, slot6: Any?,
        slot7: Any?, slot8: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        IconButton(
            onClick = { onClick() },
            modifier = if (defaults.isDefault(1)) Modifier else modifier ?: Modifier,
            enabled = defaults.isDefault(2) || enabled,
        ) { (content as @Composable () -> Unit)() }
    }
}
