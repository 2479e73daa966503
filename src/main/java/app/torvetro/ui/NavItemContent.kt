/*
 * Renders one navigation entry: widget content showing a label, plus an option group of commands
 * built from s.a, faded while dragging. Landscape stacks the content above the option group in a
 * column, while portrait puts it in a fixed-size box beside the group. In both layouts, clicks
 * from the option group go to a CommandAdapter wrapping a remembered MultiLambda.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.MultiLambda
import app.automation.CommandAdapter
import app.climate.theme.ScreenState
import app.climate.ui.ComposeHelpers
import app.dashboard.WidgetContentLambda
import app.i18n.AppLanguages
import app.recording.ModifierExtensions
import app.torvetro.ui.OptionRendererCalls as OptionRenderer

@Composable
fun NavItemContent(
    s: RoofState,
    modifier: Modifier,
    style: ScreenState,
    context: Context,
    awDragged: Boolean,
    landscape: Boolean,
    navApps: List<String>,
    appearance: ItemAppearance,
    boolean: Boolean,
) {
    // The label is s.d, then the nav app name at index s.c with its first letter title-cased for
    // the current app language, then a dash. For example, a null s.d with s.c 1 and navApps
    // ["alpha", "beta"] gives "Beta", and an out-of-range s.c gives the dash.
    val label = s.d ?: s.c?.let { idx ->
        navApps.getOrNull(idx)?.replaceFirstChar { it.titlecase(AppLanguages.current.locale) }
    } ?: "—"
    val commands = ChartMath.buildTvCommands(s.a)
    // Keyed on s, style and context, so this lambda and the adapters remembered on it are rebuilt
    // only when one of these changes.
    val lb = remember(s, style, context) { MultiLambda(s, style, context, 22) }
    // Both layouts call this same content block, which invokes the widget lambda directly with the
    // current composer.
    val icerik: @Composable () -> Unit = {
        WidgetContentLambda(s, appearance, label, boolean, landscape, 1)(androidx.compose.runtime.currentComposer, 0)
    }
    // Only entries with a non-null s.d fade to 0.55 alpha during a drag, and every other entry
    // stays fully opaque.
    val dimmed = if (s.d != null && awDragged) 0.55f else 1f

    if (landscape) {
        Column(
            modifier = modifier
                .then(ModifierExtensions.withAlpha(Modifier, dimmed)),
            verticalArrangement = ComposeHelpers.sizeFromIntFraction(10, 1.5f),
            horizontalAlignment = Alignment.Start,
        ) {
            icerik()
            val onCommandClick = remember(lb) { CommandAdapter(6, lb) }
            OptionRenderer.drawOptionGroup(
                commands, s.c, s.d,
                true,
                Modifier.weight(1f),
                onCommandClick = onCommandClick,
            )
        }
    } else {
        Row(
            modifier = modifier
                .then(ModifierExtensions.withAlpha(Modifier, dimmed)),
            horizontalArrangement = Arrangement.spacedBy((14f / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = ComposeHelpers.sizeFraction(150, 1.5f, Modifier),
                contentAlignment = Alignment.CenterStart
            ) {
                icerik()
            }
            val onCommandClick = remember(lb) { CommandAdapter(7, lb) }
            OptionRenderer.drawOptionGroup(
                commands, s.c, s.d,
                false,
                Modifier.weight(1f).fillMaxHeight(),
                onCommandClick = onCommandClick,
            )
        }
    }
}
