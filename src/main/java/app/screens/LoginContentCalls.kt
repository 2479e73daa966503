package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.climate.theme.CarColorPalette
import app.climate.theme.surface2
import app.climate.theme.surface3
import app.sync.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The calls of the account step (LoginContent) in the forms it makes them. TextStyles.scaleFloat gives a design
 * size as its dp value (a Float in the compiled form), so the sizes take it as dp; the palette's own colour fields
 * are packed longs (CarColorPalette.textSecondary), which a style copy takes as the colour they pack.
 */

/** Signs in with the form's e-mail and password (AppState.login, not a new account), in this scope. */
internal fun CoroutineScope.login(email: String, password: String) =
    launch { AppState.instance.login(email, password, false) }

/** The offline step's continue button when not emphasised (the card-order screen's button colour, surface2). */
internal val CarColorPalette.buttonBackground: Color get() = surface2

/** The sign-in button while it cannot be pressed. Guess: the palette's third surface. */
internal val CarColorPalette.disabledBackground: Color get() = surface3

internal fun TextStyle.copy(color: Long): TextStyle = copy(color = Color(color.toULong()))

internal fun Modifier.size(size: Float): Modifier = size(Dp(size))

internal fun Modifier.height(height: Float): Modifier = height(Dp(height))

internal fun Modifier.padding(horizontal: Float): Modifier = padding(horizontal = Dp(horizontal))

internal fun Arrangement.spacedBy(space: Float): Arrangement.HorizontalOrVertical = spacedBy(Dp(space))
