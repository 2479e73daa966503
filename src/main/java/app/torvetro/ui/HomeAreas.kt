package app.torvetro.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.climate.theme.ScreenState
import app.climate.theme.text
import app.display.DisplayConfig
import app.settings.AppSettings
import app.settings.SettingsEditor
import app.trip.CarSnapshot

// The home screen's header areas (GreetingHeader): under the greeting and beside the clock.

/** The home screen's area a part is drawn in. */
enum class HomeArea { GREETING, CLOCK }

/** The area the composing part sits in (null outside the header). */
val LocalHomeArea = staticCompositionLocalOf<HomeArea?> { null }

/** The home screen's text: [size] design pixels, [weight], [letterSpacing] em ([textStyle]). */
fun homeTextStyle(letterSpacing: Float, size: Int, weight: Int): TextStyle = textStyle(size, weight, letterSpacing)

/** The box of a one-line text [size] dp tall (the clock's line). */
fun textBoxModifier(size: Float): Modifier = Modifier.heightIn(min = size.dp)

/**
 * The items shown under the greeting: one line each (the item's text), a tap hands the item to [onItemClick].
 * No file shows the items' kinds or drawings, so each is written as its text.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun GreetingSectionBody(
    maxWidth: Dp,
    snapshot: CarSnapshot,
    output: ScreenState,
    settings: AppSettings,
    displayConfig: DisplayConfig,
    settingsEditor: SettingsEditor,
    shownItems: Set<*>,
    onItemClick: (Any?) -> Unit,
    colors: AppColors,
    expanded: Boolean,
    textShadow: Shadow,
) {
    HomeAreaItems(Modifier.widthIn(max = maxWidth), shownItems, onItemClick, colors, textShadow)
}

/** The items shown beside the clock, at the bottom of the header box, as [GreetingSectionBody]; a tap on the area runs [onAction]. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ClockSectionBody(
    snapshot: CarSnapshot,
    sectionWidth: Dp,
    scope: BoxScope,
    colors: AppColors,
    output: ScreenState,
    settings: AppSettings,
    displayConfig: DisplayConfig,
    settingsEditor: SettingsEditor,
    shownItems: Set<*>,
    onItemClick: (Any?) -> Unit,
    onAction: () -> Unit,
) {
    if (shownItems.isEmpty()) return
    with(scope) {
        HomeAreaItems(
            Modifier.align(Alignment.BottomEnd).widthIn(max = sectionWidth).clickable(role = Role.Button, onClick = onAction),
            shownItems, onItemClick, colors, null,
        )
    }
}

@Composable
private fun HomeAreaItems(modifier: Modifier, items: Set<*>, onItemClick: (Any?) -> Unit, colors: AppColors, shadow: Shadow?) {
    Column(modifier) {
        for (item in items) {
            Text(
                item.toString(),
                Modifier.clickable(role = Role.Button) { onItemClick(item) },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = homeTextStyle(0f, 18, 500).copy(color = colors.text, shadow = shadow),
            )
        }
    }
}

/** The style in a packed palette colour ([color], as CarColorPalette holds it) with [shadow]. */
internal fun TextStyle.copy(color: Long, shadow: Shadow?): TextStyle = copy(color = Color(color.toULong()), shadow = shadow)
