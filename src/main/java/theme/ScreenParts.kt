package theme

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.climate.theme.TextStyles2
import app.torvetro.ui2.composeWith
import app.trip.CarSnapshot
import components.BottomBar
import components.Header
import components.chargeTypeLabel

// The themed screen parts in the compiled form: each takes the Composer and the change flags after its own
// arguments.

/** The screen's title row: [icon], [title] over [subtitle], and the clock at [clockMillis]; tappable when [onClick] is given. */
fun ScreenHeader(
    title: String,
    subtitle: String,
    clockMillis: Long,
    onClick: (() -> Unit)?,
    icon: Function2<Composer, Int, Unit>,
    composer: Composer,
    changed: Int,
) = composeWith(composer) { Header(title, subtitle, clockMillis, onClick) { icon(currentComposer, 0) } }

/** The row of buttons along the bottom of the screen: [content] (a row-scope lambda). */
fun ScreenFooter(modifier: Modifier, content: Function3<Any?, Composer, Int, Unit>, composer: Composer, changed: Int) =
    composeWith(composer) { BottomBar(modifier) { content(this, currentComposer, 0) } }

/**
 * The page behind a screen in [theme]: its background colours top to bottom when [gradient] is set and it has
 * more than one, else its palette's background colour. Fills [modifier] (or the whole box when null).
 */
fun ThemeBackground(theme: AppTheme, gradient: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
    composeWith(composer) {
        val colors = theme.arkaRenkleri
        val base = (modifier ?: Modifier).fillMaxSize()
        Box(
            if (gradient && colors.size > 1) base.background(Brush.verticalGradient(colors))
            else base.background(theme.palette.background)
        )
    }

/** [modifier] with a [width] dp border in [color] along [shape]. */
fun themedBorder(modifier: Modifier, width: Int, color: Color, shape: Shape): Modifier = modifier.border(width.dp, color, shape)

/** "AC" or "DC" while [snapshot] is charging (by the charging power, else the charge log), else null. */
fun chargingType(snapshot: CarSnapshot?): String? = chargeTypeLabel(snapshot)

/** The app's text styles as the compiled screens ask for them (composer passed by hand). */
fun titleTextStyle(composer: Composer): TextStyle = TextStyles2.title

fun bodyTextStyle(composer: Composer): TextStyle = TextStyles2.body

/** The body text style, for callers that read it as a value. */
val bodyTextStyle: TextStyle get() = TextStyles2.body

fun captionTextStyle(composer: Composer): TextStyle = TextStyles2.caption

/** The text typed into a field. */
fun inputTextStyle(composer: Composer): TextStyle = TextStyles2.bodyLarge
