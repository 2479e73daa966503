package app.climate.ui.cardorder

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.actions.LayoutMath
import app.climate.theme.CarColorPalette
import app.climate.theme.accent
import app.climate.theme.surface2
import app.i18n.AppLanguages
import app.input.localize
import app.recording.ModifierExtensions
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.arac.byd.KlimaYonKurali
import app.torvetro.ui.CamColorScheme
import app.torvetro.ui.border as schemeBorder
import app.torvetro.ui.onAccent as schemeOnAccent
import app.torvetro.ui.surface as schemeSurface
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.VehicleUiHelpers
import dimens.Scale
import graphics.ColorFactory
import graphics.ColorValue
import androidx.compose.foundation.layout.RowScope as LayoutRowScope
import androidx.compose.foundation.layout.ColumnScope as LayoutColumnScope
import app.climate.ui.CardOrderScreen
import app.climate.ui.ClimateController
import app.climate.ui.ComposeHelpers
import app.climate.ui.ComposeUtil

/*
 * The call forms CardOrderScreen uses that the libraries and the app's holders have under another
 * shape: its card helpers over the app colours, colours held packed in a Long, and the compiled
 * (R8-outlined) layout and composer steps. CardOrderScreen imports this package by star, so these
 * overloads serve that file only and shadow nothing in the rest of app.climate.ui.
 *
 * The screen is written against two palettes: its card helpers take the card scheme
 * (CamColorScheme, packed Long colours), the climate dialog's panels take the app colours
 * (AppColors = CarColorPalette). Both come as one day and one night set with a daytime flag, so
 * each is carried over to the set of the other kind with the same flag.
 */

// ---- palettes ----

/** The card scheme of this palette's day/night mode. */
fun CarColorPalette.asScheme(): CamColorScheme = if (daytime) CamColorScheme.LIGHT else CamColorScheme.DARK

/** The app colours of this scheme's day/night mode (dayPalette is the daytime set). */
fun CamColorScheme.asPalette(): CarColorPalette = if (daytime) CarColorPalette.dayPalette else CarColorPalette.nightPalette

/** The scheme's card, line and on-accent colours under the palette's role names. */
val CamColorScheme.surface: Color get() = schemeSurface
val CamColorScheme.border: Color get() = schemeBorder
val CamColorScheme.onAccent: Color get() = schemeOnAccent

/** The round close button's fill: the second surface. */
val CarColorPalette.buttonBackground: Color get() = surface2

/** The status line's colour (the climate zone message): the accent. */
val CarColorPalette.info: Color get() = accent

/** True for the daytime (light-background) set. */
val CarColorPalette.lightTheme: Boolean get() = daytime

// ---- packed colours ----

/** A colour held either as Color or packed in a Long (the scheme's fields). */
fun colorOf(value: Any): Color = when (value) {
    is Color -> value
    is Long -> Color(value.toULong())
    else -> throw IllegalArgumentException("not a colour: $value")
}

/** copy(alpha) of a packed colour. */
fun Long.copy(alpha: Float): Color = Color(toULong()).copy(alpha = alpha)

fun Modifier.background(color: Any, shape: Shape = RectangleShape): Modifier = background(colorOf(color), shape)

fun Modifier.border(width: Dp, color: Any, shape: Shape): Modifier = border(width, colorOf(color), shape)

fun TextStyle.copy(color: Any): TextStyle = copy(color = colorOf(color))

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Any) =
    Icon(imageVector, contentDescription, modifier, colorOf(tint))

fun DrawScope.drawCircle(color: Long, radius: Float, center: Offset) = drawCircle(Color(color.toULong()), radius, center)

fun ColorValue.withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

fun ColorFactory.lerp(start: Color, fraction: Float, stop: Color): Long =
    androidx.compose.ui.graphics.lerp(start, stop, fraction).value.toLong()

fun ColorFactory.lerp(start: Color, fraction: Float, stop: Long): Long = lerp(start, fraction, Color(stop.toULong()))

fun androidx.compose.foundation.a_2.b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

fun VehicleUiHelpers.border(modifier: Modifier, width: Int, color: Long, shape: Shape): Modifier =
    border(modifier, width, Color(color.toULong()), shape)

/** The icon itself, for callers that read an icon as a lazily built one's value. */
val ImageVector.value: ImageVector get() = this

// ---- compiled-form helpers the selector and label call ----

/** The animatable's current value (the compiled call reads it through its getter). */
fun Animatable<*, *>.value(): Any? = value

/** The state's current value (the compiled call reads it through its getter). */
fun State<*>.getValue(): Any? = value

/** rowScope.weight(modifier, weight, fill) as the compiled form calls the scope's member. */
fun LayoutRowScope.weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }

fun LayoutColumnScope.weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }

/** Re-runs the composable through the restart lambda the compiled call built. */
@Suppress("UNCHECKED_CAST")
fun ScopeUpdateScope.updateScope(block: Function2<Any?, Any?, Any?>) = updateScope { composer, changed -> block.invoke(composer, changed) }

@Suppress("UNCHECKED_CAST")
fun ComponentUtils.canvas(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
    canvas(modifier, onDraw as (DrawScope) -> Unit, composer, changed)

fun HashCombiner.updateCompositeKeyHash(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) =
    ComposeHelpers.updateCompositeKey(hash, composer, key, setter)

fun HashCombiner.concat(first: String, second: String): String = first + second

/** Closes three levels: a replace group or a node each, innermost first. */
fun ComposeUtil.endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) =
    ComposeHelpers.endGroups(composer, first, second, third)

fun ModifierExtensions.alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

fun ModifierExtensions.withAlpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

/** The semantics role of [value] (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList). */
fun Role(value: Int): Role = when (value) {
    1 -> Role.Checkbox
    2 -> Role.Switch
    3 -> Role.RadioButton
    4 -> Role.Tab
    5 -> Role.Image
    6 -> Role.DropdownList
    else -> Role.Button
}

/*
 * Design-unit layout steps (units divided by the scale, 1.5), as the compiled screens call them.
 * The corner steps clip to a rounded shape of that radius, as the border drawn after them.
 */
fun LayoutMath.integerWidth(value: Int, scale: Float, modifier: Modifier): Modifier =
    modifier.clip(RoundedCornerShape((value / scale).dp))

fun LayoutMath.weightedPaddingWidth(scale: Float, value: Int, modifier: Modifier): Modifier =
    modifier.clip(RoundedCornerShape((value / scale).dp))

fun LayoutMath.sizedHeight(scale: Float, value: Int, modifier: Modifier): Modifier =
    modifier.clip(RoundedCornerShape((value / scale).dp))

fun LayoutMath.sizedWidth(scale: Float, value: Int, modifier: Modifier): Modifier = modifier.height((value / scale).dp)

fun LayoutMath.fractionalPaddingWidth(scale: Float, value: Int, modifier: Modifier): Modifier = modifier.padding((value / scale).dp)

fun LayoutMath.integerHeight(value: Int, scale: Float, modifier: Modifier): Modifier = modifier.size((value / scale).dp)

fun LayoutMath.integerSize(value: Int, scale: Float, modifier: Modifier): Modifier = modifier.size((value / scale).dp)

fun LayoutMath.sizedBox(width: Int, scale: Float, modifier: Modifier, height: Dp): Modifier =
    modifier.size((width / scale).dp, height)

fun LayoutMath.ratioOf(scale: Float, value: Int): Dp = (value / scale).dp

/** Horizontal padding of [value] units; [vertical] as given (mask 2: left at its default, 0). */
fun LayoutMath.paddedRow(value: Int, scale: Float, modifier: Modifier, vertical: Float, mask: Int): Modifier =
    modifier.padding(horizontal = (value / scale).dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp)

fun LayoutMath.paddedRow(value: Int, scale: Float, modifier: Modifier, vertical: Dp, mask: Int): Modifier =
    modifier.padding(horizontal = (value / scale).dp, vertical = if (mask and 2 != 0) 0.dp else vertical)

fun LayoutMath.rowSized(value: Int, scale: Float, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    rowPolicy(value, scale, alignment, composer, changed)

fun LayoutMath.spacedBy(scale: Float, value: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy((value / scale).dp)

/** Opens the click's replace group [groupKey] (closed by the caller) and gives the role [role]. */
fun LayoutMath.rememberSlot(role: Int, groupKey: Int, composer: Composer): Role = Scale.buttonRole(role, groupKey, composer)

/** The localized text of [key] with one "{name}" value. */
fun AppLanguages.displayNameOf(key: String, value: Pair<Any?, Any?>): String = localize(key, value)

// ---- the card helpers over the app colours (the dialog's panels hold AppColors) ----

@Composable
fun StatusLabel(checked: Boolean?, colors: CarColorPalette, onClick: () -> Unit) =
    CardOrderScreen.StatusLabel(checked, colors.asScheme(), onClick)

@Composable
fun IconLabel(icon: ImageVector, title: String, colors: CarColorPalette, selected: Boolean, onClick: () -> Unit) =
    CardOrderScreen.IconLabel(icon, title, colors.asScheme(), selected, onClick)

@Composable
fun SectionHeader(title: String, colors: CarColorPalette, value: String? = null) =
    CardOrderScreen.SectionHeader(title, colors.asScheme(), value)

@Composable
fun StatusCard(icon: ImageVector, text: String, enabled: Boolean?, colors: CarColorPalette, modifier: Modifier, action: () -> Unit) =
    CardOrderScreen.StatusCard(icon, text, enabled, colors.asScheme(), modifier, action)

@Composable
fun renderSelectableChip(sel: Boolean?, colors: CarColorPalette, onClick: () -> Unit) =
    CardOrderScreen.renderSelectableChip(sel, colors.asScheme(), onClick)

@Composable
fun renderControl(name: String, colors: CarColorPalette, sizeSp: Int, has2Zone: Boolean) =
    CardOrderScreen.renderControl(name, colors.asScheme(), sizeSp, has2Zone)

@Composable
fun ClickableLabel(icon: ImageVector, text: String, colors: CarColorPalette, action: Function0<*>?, modifier: Modifier) =
    CardOrderScreen.ClickableLabel(icon, text, colors.asScheme(), action, modifier, currentComposer, 0)

/** The air direction selector; a power warning dims it (the compiled form's fourth flag). */
@Composable
fun DirectionSelector(
    controller: ClimateController,
    colors: CarColorPalette,
    activeFlows: Set<KlimaYonKurali.Cikis>,
    powerWarning: Boolean,
    modifier: Modifier,
) = CardOrderScreen.DirectionSelector(controller, colors.asScheme(), activeFlows, powerWarning, modifier, currentComposer, 0)

@Composable
fun SeatControls(k: ClimateController, colors: CarColorPalette, seat: Int, modifier: Modifier) =
    CardOrderScreen.SeatControls(k, colors.asScheme(), seat, modifier)
