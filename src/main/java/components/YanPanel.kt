package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.climate.theme.TextStyles2
import app.climate.theme.background
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textMuted
import app.input.localize
import app.torvetro.ui.LocalAppColors

/**
 * The side panel ("yan panel"): a sheet along the right edge over a dimmed screen, [title] and an
 * optional [subtitle] above the [content] column (which fills the rest of the sheet's height), with
 * a close button. The close button, a
 * tap on the dimmed part and back all call [onDismiss].
 */
@Composable
fun YanPanel(
    title: String,
    onDismiss: () -> Unit,
    subtitle: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    EdgePanel(title, onDismiss, subtitle, 0.46f, content)
}

/** The same panel with its body held as a compiled ColumnScope lambda (ColumnScope, Composer, changed). */
@Composable
@JvmName("YanPanelCompiled")
fun YanPanel(
    title: String,
    onDismiss: () -> Unit,
    subtitle: String? = null,
    content: Function3<Any?, Any?, Any?, Any?>,
) {
    YanPanel(title, onDismiss, subtitle) { content(this, currentComposer, 0) }
}

/** The panel frame of [YanPanel] and [GenisPanel]; [widthFraction] is the share of the screen width it takes. */
@Composable
internal fun EdgePanel(
    title: String,
    onDismiss: () -> Unit,
    subtitle: String?,
    widthFraction: Float,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = LocalAppColors.current
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(
            Modifier.fillMaxSize()
                .background(Color.Black.copy(alpha = 0.4f))
                .clickable(remember { MutableInteractionSource() }, null, onClick = onDismiss),
        ) {
            Column(
                Modifier.align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .fillMaxWidth(widthFraction)
                    .clip(RoundedCornerShape(topStart = (24 * 1.5f).dp, bottomStart = (24 * 1.5f).dp))
                    .background(colors.background)
                    // Taps inside the sheet must not reach the dimmed part behind it.
                    .clickable(remember { MutableInteractionSource() }, null) {}
                    .padding(horizontal = (26 * 1.5f).dp, vertical = (22 * 1.5f).dp),
                verticalArrangement = Arrangement.spacedBy((14 * 1.5f).dp),
            ) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1.0f)) {
                        Text(title, style = TextStyles2.hero.copy(color = colors.text))
                        if (subtitle != null) {
                            Text(subtitle, style = TextStyles2.caption.copy(color = colors.textMuted))
                        }
                    }
                    Text(
                        localize("genel.kapat"),
                        Modifier.clip(RoundedCornerShape((18 * 1.5f).dp))
                            .background(colors.surface)
                            .clickable(onClick = onDismiss)
                            .padding(horizontal = (16 * 1.5f).dp, vertical = (8 * 1.5f).dp),
                        style = TextStyles2.label.copy(color = colors.text),
                    )
                }
                // The body gets the height left under the header; a long body scrolls itself
                // (panelScroll), so bodies can also give a part of it weight.
                Column(
                    Modifier.fillMaxWidth().weight(1.0f),
                    verticalArrangement = Arrangement.spacedBy((14 * 1.5f).dp),
                    content = content,
                )
            }
        }
    }
}
