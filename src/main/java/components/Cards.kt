package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.climate.theme.TextStyles2
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textMuted
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault

/** The settings cards of the compiled panels, which pass the Composer, change bits and default mask themselves. */
object Cards {
    /**
     * A rounded surface card: optional [title] and [subtitle] (muted) over [content], a compiled ColumnScope
     * lambda. Default bits 0, 1 and 2 leave modifier, title and subtitle out.
     */
    @JvmStatic
    fun section(modifier: Modifier?, title: String?, subtitle: String?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            val colors = LocalAppColors.current
            val heading = if (defaults.isDefault(1)) null else title
            val note = if (defaults.isDefault(2)) null else subtitle
            Column(
                (if (defaults.isDefault(0)) Modifier else modifier ?: Modifier).fillMaxWidth()
                    .clip(RoundedCornerShape((20 * 1.5f).dp))
                    .background(colors.surface)
                    .padding(horizontal = (22 * 1.5f).dp, vertical = (18 * 1.5f).dp),
                verticalArrangement = Arrangement.spacedBy((10 * 1.5f).dp),
            ) {
                if (heading != null) Text(heading, style = TextStyles2.heading.copy(color = colors.text))
                if (note != null) Text(note, style = TextStyles2.caption.copy(color = colors.textMuted))
                content.invoke(this, currentComposer, 0)
            }
        }

    /** A switch row: [title] over [subtitle], the switch showing [checked]; a flip calls [onChange]. */
    @JvmStatic
    fun switchRow(title: String, subtitle: String?, checked: Boolean, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        composeWith(composer) {
            settings.SwitchRow(title, subtitle, checked) { onChange(it) }
        }
}
