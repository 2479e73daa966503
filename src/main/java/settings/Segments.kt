package settings

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import app.torvetro.ui.SelectChip
import app.torvetro.ui2.composeWith

/** A row of equal choices (segments) in the compiled panels. */
object Segments {
    /**
     * One segment in [modifier] (its weight in the row). [defaults] is the compiled default mask: 16 the
     * icon (none), 32 [enabled] (true). A disabled segment is drawn at 0.45 alpha and ignores taps, as the
     * settings rows are.
     */
    @JvmStatic
    fun Segment(
        changed: Int, defaults: Int, composer: Composer, onClick: () -> Unit, modifier: Modifier,
        icon: ImageVector?, label: String, selected: Boolean, enabled: Boolean,
    ) = composeWith(composer) {
        val on = enabled || (defaults and 32) != 0
        Box(modifier.alpha(if (on) 1f else 0.45f)) { SelectChip(label, selected) { if (on) onClick() } }
    }
}
