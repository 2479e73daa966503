package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.torvetro.settings.OptionStyle

/**
 * OptionRenderer.kt's members under the holder name their callers use (NavItemContent and DashboardItemContent
 * import this holder as OptionRenderer, which is OptionRenderer.kt's file facade). DashboardItemContent calls the
 * option button with the composer and change bits, as the compiled row content of an option group does.
 */
object OptionRendererCalls {
    /** The option row of a card; a tap hands the option's index to [onCommandClick]. */
    @Composable
    fun drawOptionGroup(
        items: List<String>,
        selectedIndex: Int?,
        status: String?,
        vertical: Boolean,
        modifier: Modifier,
        onCommandClick: (Any?) -> Any?,
    ) = app.torvetro.ui.drawOptionGroup(items, selectedIndex, status, vertical, modifier, dokun = { onCommandClick(it) })

    /** The steady full glow an option holds when it is not the highlighted one (OptionRenderer.kt's steadyGlow). */
    val oneDp: State<Float> get() = steadyGlow

    /** [drawOptionButton] of OptionRenderer.kt, run in the caller's composer; [glow] is read as the glow's alpha. */
    fun drawOptionButton(
        label: String,
        isSelected: Boolean,
        status: String?,
        modifier: Modifier,
        style: OptionStyle,
        palette: ClimateColors,
        indicatorColor: Color,
        glow: State<Any?>,
        onLongClick: (() -> Unit)?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val alpha = object : State<Float> {
            override val value: Float
                get() = when (val v = glow.value) {
                    is Number -> v.toFloat()
                    // A lit flag glows fully; an unlit one sits at the low end of the pulse.
                    false -> 0.28f
                    else -> 1f
                }
        }
        app.torvetro.ui2.composeWith(composer) {
            app.torvetro.ui.drawOptionButton(
                label, isSelected, status, modifier, style, palette, indicatorColor, alpha, onLongClick, onClick,
            )
        }
    }
}
