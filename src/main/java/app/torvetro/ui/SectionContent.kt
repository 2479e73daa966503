/*
 * Draws a horizontal row with a label between a leading and a trailing clickable control. There
 * are two layouts, and which one is used depends on the secondary constructor that built the
 * instance. Variant 0 uses DashboardScreens.iconButton at both ends, spacing 12 and a label 120
 * wide at size 21. Any other variant builds its own buttons 52/1.5 in size, clipped to a shape and
 * filled with the palette's button colour, with spacing 14 and a label 80 wide at size 22. Every
 * node is emitted by hand: start a reusable node, then create or reuse it, then set the measure
 * policy, the composition locals, the key hash and the modifier, then emit the children, and
 * finally close it with endNode.
 */
package app.torvetro.ui

import app.actions.LayoutMath
import app.climate.theme.AppIcons
import app.climate.theme.TextStyles
import app.climate.ui.ComposeHelpers
import app.recording.MathUtils
import app.torvetro.arac.byd.HashCombiner
import androidx.compose.runtime.Composer

/** Bir satırda iki ikon düğmesi arasında etiketi gösterir. */
class SectionContent private constructor(
    val variant: Int,
    val palette: CamColorScheme,
    val header: Function0<Unit>,
    val label: String,
    val footer: Function0<Unit>
) : Function2<Any?, Any?, Any?> {
    /**
     * The header-first argument order selects variant 0. The two constructors differ only in
     * parameter order, and that order is what picks the layout.
     */
    constructor(header: Function0<Unit>, palette: CamColorScheme, label: String, footer: Function0<Unit>) :
        this(0, palette, header, label, footer)

    /**
     * The palette-first argument order selects variant 1, which the else branch handles.
     */
    constructor(palette: CamColorScheme, header: Function0<Unit>, label: String, footer: Function0<Unit>) :
        this(1, palette, header, label, footer)
    /**
     * The first argument is the Composer and the second holds the change bits. Both are cast, so
     * passing other types throws.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val modifier = androidx.compose.ui.Modifier
        when (variant) {
            0 -> {
                val composer = o1 as Composer
                // When the low two change bits equal 2, no parameter changed. If the composer also
                // allows skipping, the whole row is skipped.
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                    val spacing = 12
                    val textStyle = TextStyles.defaultTextStyle
                    // The row's measure policy is built from spacing 12 scaled with factor 1.5 and
                    // vertical centering.
                    val rowPolicy =
                        s.h0_2.b(ComposeHelpers.sizeFromIntFraction(spacing, 1.5f), verticalAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val rowModifier = W.a_2.d(composer, modifier)
                    val factory = u0.j_2.b
                    composer.startReusableNode()
                    // In the first composition the node is created from the factory; in later ones
                    // the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, rowPolicy)
                    K.d_2.c0(composer, u0.j_2.e, locals)
                    val setKeyHash = u0.j_2.g
                    // The compound key hash is written again only when inserting or when the
                    // remembered value differs from it.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        HashCombiner.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, rowModifier)
                    // The leading icon button runs header when clicked.
                    DashboardScreens.iconButton(AppIcons.leadingIcon, header, composer, 0)
                    // The label style is a tabular style at size 21 and weight 500, coloured with
                    // the palette's text colour.
                    val labelStyle = D0.L_2.a(
                        BatteryScreens.tabularTextStyle(
                            21,
                            500,
                            4
                        ), palette.textColor, 0L,
                        null, null, null, 0L, null, 0, 0L,
                        null, null, 16777214
                    )
                    // The label's width is 120 scaled with factor 1.5.
                    val labelModifier = ComposeHelpers.scaledWidth(120, 1.5f, modifier)
                    val textAlign = O0.i_2(3)
                    H.K1_2.b(label, labelModifier, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65020)
                    // The trailing icon button runs footer; endNode below closes the row that was
                    // opened above.
                    DashboardScreens.iconButton(AppIcons.trailingIcon, footer, composer, 0)
                    composer.endNode()
                }
            }
            else -> {
                val composer = o1 as Composer
                // This uses the same skip test as variant 0.
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                    val spacing = 14
                    val textStyle = TextStyles.defaultTextStyle
                    // The row's measure policy is built from spacing 14 scaled with factor 1.5 and
                    // vertical centering.
                    val rowPolicy =
                        s.h0_2.b(ComposeHelpers.sizeFromIntFraction(spacing, 1.5f), verticalAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val rowModifier = W.a_2.d(composer, modifier)
                    val factory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setter references are kept in locals so the two nested button nodes
                    // below can reuse them.
                    val setPolicy = u0.j_2.f
                    K.d_2.c0(composer, setPolicy, rowPolicy)
                    val setLocals = u0.j_2.e
                    K.d_2.c0(composer, setLocals, locals)
                    val setKeyHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        HashCombiner.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = u0.j_2.d
                    K.d_2.c0(composer, setModifier, rowModifier)
                    // Each button side is 52 / 1.5, about 34.67.
                    val buttonSize = androidx.compose.foundation.layout.c_2.o(modifier, 52.toFloat() / 1.5f)
                    val clipShape = y.e_2.a
                    val clipped = MathUtils.clipToShape(buttonSize, clipShape)
                    // The clipped square is filled with the palette's button colour and given
                    // header as its click callback.
                    val buttonColor = palette.buttonColor
                    val backgroundShape = d0.P_2.a
                    val leadingButton = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(clipped, buttonColor, backgroundShape), false, null, B0.f_2(0), header, 3)
                    val center = androidx.compose.ui.Alignment.Center
                    // The button's own node centers its icon.
                    val leadingPolicy = Arrangement(center)
                    val leadingHash = composer.compoundKeyHash
                    val leadingLocals = composer.currentCompositionLocalMap
                    val leadingModifier = W.a_2.d(composer, leadingButton)
                    // This opens a node nested inside the row, with its own policy, locals, key
                    // hash and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setPolicy, leadingPolicy)
                    K.d_2.c0(composer, setLocals, leadingLocals)
                    if (composer.inserting || composer.rememberedValue() != leadingHash) {
                        HashCombiner.applyKeyHash(leadingHash, composer, leadingHash, setKeyHash)
                    }
                    K.d_2.c0(composer, setModifier, leadingModifier)
                    // The leading icon is 22 scaled with factor 1.5, has no content description
                    // and is tinted with the text colour.
                    H.e0_2.a(AppIcons.leadingIcon, null, LayoutMath.scaledSize(22, 1.5f, modifier), palette.textColor, composer, 48, 0)
                    // This closes only the leading button node; the row stays open for the label.
                    composer.endNode()
                    val labelStyle = D0.L_2.a(
                        BatteryScreens.tabularTextStyle(
                            22,
                            500,
                            4
                        ), palette.textColor, 0L,
                        null, null, null, 0L, null, 0, 0L,
                        null, null, 16777214
                    )
                    // The label is narrower here than in variant 0: 80 wide instead of 120.
                    val labelModifier = ComposeHelpers.scaledWidth(80, 1.5f, modifier)
                    val textAlign = O0.i_2(3)
                    H.K1_2.b(label, labelModifier, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65020)
                    // The trailing button is built the same way as the leading one, but with
                    // footer as its callback.
                    val trailingButton = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(MathUtils.clipToShape(androidx.compose.foundation.layout.c_2.o(modifier, 52.toFloat() / 1.5f), clipShape), palette.buttonColor, backgroundShape), false, null, B0.f_2(0), footer, 3)
                    val trailingPolicy = Arrangement(center)
                    val trailingHash = composer.compoundKeyHash
                    val trailingLocals = composer.currentCompositionLocalMap
                    val trailingModifier = W.a_2.d(composer, trailingButton)
                    // This opens a second nested node for the trailing button.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setPolicy, trailingPolicy)
                    K.d_2.c0(composer, setLocals, trailingLocals)
                    if (composer.inserting || composer.rememberedValue() != trailingHash) {
                        HashCombiner.applyKeyHash(trailingHash, composer, trailingHash, setKeyHash)
                    }
                    K.d_2.c0(composer, setModifier, trailingModifier)
                    H.e0_2.a(AppIcons.trailingIcon, null, LayoutMath.scaledSize(22, 1.5f, modifier), palette.textColor, composer, 48, 0)
                    // The first endNode closes the trailing button and the second closes the row.
                    // Removing either would leave the node tree unbalanced.
                    composer.endNode()
                    composer.endNode()
                }
            }
        }
        // Both variants return Unit, including when they skip.
        return Unit
    }

    /**
     * This builds a measure policy with the given alignment, and the buttons pass Center.
     */
    private fun Arrangement(alignment: androidx.compose.ui.Alignment): androidx.compose.ui.layout.MeasurePolicy = s.p_2.e(alignment, false)
}
