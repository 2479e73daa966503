package app.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault

object Cards {
    /**
     * A settings card: [title] with an optional leading [icon], [subtitle] under it, then
     * [content] in the card's column. [highlighted] draws the title in the accent colour; bits 2
     * to 4 of [defaults] leave highlighted, icon and modifier at their defaults.
     */
    fun TitledGroup(title: String, subtitle: String?, highlighted: Boolean, icon: ImageVector?, modifier: Modifier?,
            content: Function3<ColumnScope, Composer, Int, *>, composer: Composer, changed: Int, defaults: Int) = composeWith(composer) {
        val accent = if (defaults.isDefault(2)) false else highlighted
        val leading = if (defaults.isDefault(3)) null else icon
        val base = if (defaults.isDefault(4)) Modifier else (modifier ?: Modifier)
        Card(base.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (leading != null) Icon(leading, null)
                    Text(title, style = MaterialTheme.typography.titleMedium,
                            color = if (accent) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
                }
                if (subtitle != null) {
                    Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                content.invoke(this, currentComposer, 0)
            }
        }
    }
}
