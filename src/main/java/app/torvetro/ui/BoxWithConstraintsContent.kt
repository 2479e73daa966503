/*
 * Lays out a floating card inside a BoxWithConstraints. The card is sized and placed from the box
 * constraints, then wrapped in shadow, clip, surface fill, border, a click handler, scrolling and
 * padding. A layout node with a top-start column policy is then emitted, and the given content
 * runs inside it. Sizes are worked in a grid 1.5 times the box's dp values and divided by 1.5
 * again before use. The two remembered values must keep their order, since the composer matches
 * remembered slots by position.
 */
package app.torvetro.ui

import app.recording.ShadowExtensions
import app.torvetro.arac.byd.NodeOutlines
import app.torvetro.common.ClickActions
import app.torvetro.common.ModifierOutlines
import app.torvetro.shapes.ComposeOutlines
import app.torvetro.ui2.VehicleUiHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class BoxWithConstraintsContent(private val maxWidth: Int, private val offsetX: Int, private val bottomInset: Int, private val uiState: CamColorScheme, private val content: ComposableLambda) : Function3<androidx.compose.foundation.layout.BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(boxScope: androidx.compose.foundation.layout.BoxWithConstraintsScope, composer: Composer, num: Int) {
        // Adds the changed bit for the scope only when the caller left it unset.
        val dirty = if ((num and 6) == 0) num or (if (composer.changed(boxScope)) 4 else 2) else num
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Constraints are scaled by 1.5 into the pixel grid used for the position values
        val boxMaxW = (boxScope.maxWidth.value * 1.5f).toInt()
        val boxMaxH = (boxScope.maxHeight.value * 1.5f).toInt()
        // Card width is the requested maximum, but never closer than 32 grid units to the box
        // width. For example, an 800 dp box gives 1200, so a 1000 request stays 1000.
        val minOf = Math.min(maxWidth, boxMaxW - 32)
        // The height floor is 860 grid units: a 600 dp box (900) with inset 40 gives 700, which is
        // raised to 860, or 573.3 dp.
        val availH = Math.max(860, boxMaxH - bottomInset - 160).toFloat() / 1.5f
        var finalX = offsetX
        // Centre the panel when it would not fit at the requested position
        if (finalX + minOf > (boxMaxW - 16)) finalX = (boxMaxW - minOf) / 2
        val width = finalX.toFloat() / 1.5f
        val positioned = androidx.compose.foundation.layout.c_2.s(
            androidx.compose.foundation.layout.a_2.k(androidx.compose.ui.Modifier, width, bottomInset.toFloat() / 1.5f),
            minOf.toFloat() / 1.5f
        )
        val sized = androidx.compose.foundation.layout.c_2.k(0.0f, availH, 1, positioned)
        val shadowShape = ComposeOutlines.scaledRoundedShape(1.5f, 28)
        val shadowColor = d0.u_2.b
        val shadowed = ModifierOutlines.roundedClip(1.5f, 28, ShadowExtensions.cardShadow(sized, 40, shadowShape, shadowColor, shadowColor, 4))
        val colors = uiState
        val filled = androidx.compose.foundation.a_2.b(shadowed, colors.surface, d0.P_2.a)
        val borderShape = ComposeOutlines.scaledRoundedShape(1.5f, 28)
        val bordered = VehicleUiHelpers.withBorder(filled, 1, colors.border, borderShape)
        composer.startReplaceGroup(570886205)
        val remembered = composer.rememberedValue()
        // The interaction source is created on first composition and reused after that.
        val interactionSource = (if (remembered == Composer.Empty) n.v_2.k(composer) else remembered) as r.k_2
        // The click handler is stored once, so every recomposition passes the same instance.
        var onClick = ComposeOutlines.nextGroupRememberedValue(570888088, composer, false)
        if (onClick == Composer.Empty) {
            onClick = ClickActions(14)
            composer.updateRememberedValue(onClick)
        }
        val onClickAction = onClick as Function0<*>
        composer.endReplaceGroup()
        val modifier = ModifierOutlines.scaledPadding(
            1.5f, 14,
            VehicleUiHelpers.withScroll(
                androidx.compose.foundation.a_2.e(bordered, interactionSource, null, false, null, onClickAction, 28),
                VehicleUiHelpers.rememberScroll(composer)
            )
        )
        val measurePolicy = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = W.a_2.d(composer, modifier)
        val factory = u0.j_2.b
        // startReusableNode must pair with endNode below; a new node is created only while
        // inserting, otherwise the existing one is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        K.d_2.c0(composer, u0.j_2.f, measurePolicy)
        K.d_2.c0(composer, u0.j_2.e, localMap)
        val setKeyHash = u0.j_2.g
        // The key hash is written only on insert or when it differs from the stored value.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            NodeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        K.d_2.c0(composer, u0.j_2.d, materialized)
        content.invoke(s.x_2.a, composer, 6)
        composer.endNode()
    }
}
