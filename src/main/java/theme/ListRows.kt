package theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.climate.theme.border
import app.climate.theme.text
import app.climate.theme.textSecondaryColor
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle
import app.torvetro.ui2.composeWith

/** List rows of the compiled screens (composer, changed and default bits as compiled). */
object ListRows {
    /**
     * A history row: a divider above it when [showDivider], then [icon], [title] over [subtitle], and
     * [trailing] (a compiled composable lambda) at the end. Default bits: 2 [modifier], 64 [onClick].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun historyRow(
        title: String, modifier: Modifier?, subtitle: String, icon: ImageVector?, showDivider: Boolean,
        contentPadding: PaddingValues, onClick: (() -> Unit)?, trailing: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        val colors = LocalAppColors.current
        val base = if (defaults and 2 != 0) Modifier else modifier ?: Modifier
        val click = if (defaults and 64 != 0) null else onClick
        Column(base.fillMaxWidth()) {
            if (showDivider) HorizontalDivider(color = colors.border)
            Row(
                (if (click != null) Modifier.clickable(onClick = click) else Modifier).fillMaxWidth().padding(contentPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) {
                    Icon(icon, null, Modifier.size((24 / 1.5f).dp), tint = colors.textSecondaryColor)
                    Spacer(Modifier.width((12 / 1.5f).dp))
                }
                Column(Modifier.weight(1f)) {
                    Text(title, style = textStyle(17).copy(color = colors.text))
                    Text(subtitle, style = textStyle(14).copy(color = colors.textSecondaryColor))
                }
                if (trailing != null) (trailing as @Composable () -> Unit)()
            }
        }
    }
}
