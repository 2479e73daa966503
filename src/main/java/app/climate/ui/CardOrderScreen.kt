package app.climate.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import dimens.dp
import app.i18n.AppLanguages
import app.climate.theme.AppIcons
import app.input.localize
import app.torvetro.ui.CamColorScheme
import theme.tabularTextStyle
import theme.tabularTextStyleDefault

// Composable helpers that draw status cards, a ruler slider, section headers, status labels
// and icon labels.
internal object CardOrderScreen {

    @Composable
    fun StatusCard(
        icon: ImageVector,
        title: String,
        checked: Boolean?,
        colors: CamColorScheme,
        modifier: Modifier,
        onClick: () -> Unit,
    ) {
        // Null counts as off for the fill, the border and the selected state. Only the icon tint
        // tells it apart, using foreground3.
        val isOn = checked == true
        val borderColor = when (checked) {
            true -> colors.accent
            false -> colors.foreground
            null -> colors.foreground3
        }
        Column(
            modifier
                .fillMaxSize()
                .clip(ClimRoundedCornerShape(22.dp().aVal))
                .background(if (isOn) colors.accent.copy(alpha = 0.18f) else colors.fill)
                .then(if (isOn) Modifier.border(1.dp().hVal, colors.accent.copy(alpha = 0.65f), ClimRoundedCornerShape(22.dp().aVal)) else Modifier)
                .clickable(role = Role.Button, onClick = onClick)
                .semantics {
                    contentDescription = title
                    selected = isOn
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon has no description of its own because the Column's semantics already
            // carries the title.
            Icon(icon, null, tint = borderColor, modifier = Modifier.size(32.dp().wVal))
            Text(
                title,
                style = tabularTextStyleDefault(16, 500).copy(color = if (isOn) colors.foreground else colors.foreground2),
                modifier = Modifier.padding(top = 8.dp().hVal),
                maxLines = 1,
            )
        }
    }

    @Composable
    fun RulerSlider(
        value: Double?,
        colors: CamColorScheme,
        disabled: Boolean,
        onValue: (Double) -> Unit,
    ) {
        // Both pointerInput blocks are keyed on Unit and never restart, so they read the latest
        // onValue through this state instead of the first one captured.
        val currentOnValue by rememberUpdatedState(onValue)
        // Drawn width of the ruler in pixels, used to map touch positions to values.
        val rulerWidth = remember { mutableFloatStateOf(1f) }
        // Maps the 17–33 range onto 0–1 across the ruler, with null shown at 22. For example, 22
        // gives (22 - 17) / 16 = 0.3125.
        val trackFraction = ((value ?: 22.0) - 17).toFloat() / 16
        val animatedTrackFraction by animateFloatAsState(
            targetValue = trackFraction,
            animationSpec = spring(stiffness = 400f),
            label = "cetvel",
        )
        val trackColor = rulerTrackColor(colors)
        val lastTick = remember { mutableStateOf<Double?>(null) }
        val railColor = colors.fill2
        Canvas(
            Modifier
                .fillMaxWidth()
                .height(58.dp().hVal)
                .padding(top = 10.dp().hVal)
                .alpha(if (disabled) 0.55f else 1f)
                .semantics { stateDescription = value?.toString().orEmpty() }
                .pointerInput(Unit) {
                    detectTapGestures { offset ->
                        val fraction = (offset.x / rulerWidth.floatValue).coerceIn(0f, 1f)
                        // A tap always reports, snapped to half steps. For example, fraction 0.3
                        // gives 17 + 4.8 = 21.8, then ×2 = 43.6, rounded to 44, then ÷2 = 22.0.
                        currentOnValue(Math.round((17 + fraction * 16) * 2) / 2.0)
                    }
                }
                .pointerInput(Unit) {
                    // The drag is consumed so that enclosing gesture handlers do not also act on
                    // it.
                    detectHorizontalDragGestures { change, _ ->
                        change.consume()
                        val fraction = (change.position.x / rulerWidth.floatValue).coerceIn(0f, 1f)
                        val rounded = Math.round((17 + fraction * 16) * 2) / 2.0
                        // A drag reports only when the snapped half step changes, so each step is
                        // sent once rather than on every pointer move.
                        if (lastTick.value != rounded) {
                            lastTick.value = rounded
                            currentOnValue(rounded)
                        }
                    }
                },
        ) {
            // The width is stored while drawing. Before the first draw it stays 1f, so the gesture
            // division never divides by zero.
            rulerWidth.floatValue = size.width
            val railY = size.height / 2f
            // The rail is 4dp tall and centred on railY, so its top sits 2dp above the middle.
            drawRoundRect(
                color = railColor,
                topLeft = Offset(0f, railY - 2.dp().hVal.toPx()),
                size = Size(size.width, 4.dp().hVal.toPx()),
                cornerRadius = CornerRadius(3.dp().aVal.toPx()),
            )
            // The marker follows the animated fraction and springs toward the new value, while
            // callbacks receive the snapped value at once.
            val x = size.width * animatedTrackFraction
            // A larger translucent halo is drawn first, with the solid accent dot drawn over it.
            drawCircle(trackColor.copy(alpha = 0.18f), 22.dp().wVal.toPx(), Offset(x, railY))
            drawCircle(colors.accent, 11.dp().wVal.toPx(), Offset(x, railY))
        }
    }

    @Composable
    fun SectionHeader(title: String, colors: CamColorScheme, subtitle: String? = null) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Uppercasing uses the app's current language locale, because casing rules differ
            // between locales.
            Text(title.uppercase(AppLanguages.current.locale), style = tabularTextStyle(0.14f, 14, 600).copy(color = colors.foreground3), modifier = Modifier.weight(1f), maxLines = 1)
            subtitle?.let { Text(it, style = tabularTextStyleDefault(22, 500).copy(color = colors.foreground), maxLines = 1) }
        }
    }

    @Composable
    fun StatusLabel(
        checked: Boolean?,
        colors: CamColorScheme,
        onClick: () -> Unit,
    ) {
        // Null is shown as not active, but its label text differs from the off label.
        val active = checked == true
        Row(
            Modifier
                .height(64.dp().hVal)
                .clip(ClimRoundedCornerShape(32.dp().aVal))
                .background(if (active) colors.accent else colors.fill)
                .clickable(role = Role.Button, onClick = onClick)
                .semantics { selected = active }
                .padding(start = 20.dp().wVal, end = 26.dp().wVal),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon and text switch to the inverted colour together so they stay readable on the
            // accent fill.
            Icon(AppIcons.Power, null, tint = if (active) colors.inverted else colors.foreground, modifier = Modifier.size(26.dp().wVal))
            Text(
                when (checked) { true -> localize("kl.durumAcik"); false -> localize("kl.durumKapali"); null -> localize("kl.durumYok") },
                style = tabularTextStyleDefault(20, 600).copy(color = if (active) colors.inverted else colors.foreground),
                modifier = Modifier.padding(start = 12.dp().wVal),
                maxLines = 1,
            )
        }
    }

    @Composable
    fun IconLabel(
        icon: ImageVector,
        title: String,
        colors: CamColorScheme,
        selected: Boolean,
        onClick: () -> Unit,
    ) {
        Row(
            Modifier
                .height(56.dp().hVal)
                .clip(ClimRoundedCornerShape(28.dp().aVal))
                .background(colors.fill)
                .clickable(role = Role.Button, onClick = onClick)
                .semantics { contentDescription = title }
                .padding(horizontal = 20.dp().wVal)
                .alpha(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, tint = colors.foreground2, modifier = Modifier.size(22.dp().wVal))
            Text(title, style = tabularTextStyleDefault(16, 500).copy(color = colors.foreground), modifier = Modifier.padding(start = 10.dp().wVal), maxLines = 1)
        }
    }

}
