package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

/** BackgroundKt and ClickableKt modifiers under their shrunk names; colours are raw values. */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)

    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun c(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

    /** [c] with the colour as a Color. */
    @JvmStatic
    fun c(modifier: Modifier, color: Color): Modifier = modifier.background(color)

    /** [b] with the colour as a Color. */
    @JvmStatic
    fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** clickable with an interaction source, with its compiled default mask over enabled, label and role. */
    @JvmStatic
    fun e(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        role: Role?,
        onClick: Function0<*>,
        mask: Int,
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = if (mask and 4 != 0) true else enabled,
        role = if (mask and 16 != 0) null else role,
        onClick = { onClick() },
    )

    /** clickable with its compiled default mask over enabled, label and role. */
    @JvmStatic
    fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = if (mask and 4 != 0) null else role,
            onClick = { onClick() },
        )

    /** combinedClickable with a role, a long-click action and its compiled default mask. */
    @JvmStatic
    fun i(modifier: Modifier, role: Role?, onLongClick: Function0<*>?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.combinedClickable(
            role = if (mask and 4 != 0) null else role,
            onLongClick = if (mask and 16 != 0 || onLongClick == null) null else ({ onLongClick() }),
            onClick = { onClick() },
        )
}
