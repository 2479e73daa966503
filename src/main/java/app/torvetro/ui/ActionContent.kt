/*
 * Composes one of two bodies, chosen by b, each time the object is called with a Composer and a
 * changed mask. With b equal to 0 it builds a row with an optional cropped bitmap read from value,
 * a spacer and an action button. Any other b gives only an action button with a different label.
 * In both cases the click callback is built from the captured states on first composition and read
 * back from the remembered slot after that.
 */
package app.torvetro.ui

import app.climate.theme.ThemeLocals
import app.util.LocaleTable
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.gauge.StatesCallback
import app.torvetro.scale.ScaledUnits
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class ActionContent(
    val value: MutableState<Any?>,
    val onChange: MutableState<Any?>,
    val b: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = Composer.Empty
        when (b) {
            0 -> {
                val composer = p1 as Composer
                // The body is skipped only when the low two mask bits equal 2 and the composer
                // allows skipping; otherwise the whole body runs again.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alignment = androidx.compose.ui.Alignment.CenterVertically
                    val modifier = androidx.compose.ui.Modifier
                    val rowPolicy = s.h0_2.b(androidx.compose.foundation.layout.Arrangement.Start, alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = W.a_2.d(composer, modifier)
                    val factory = u0.j_2.b
                    composer.startReusableNode()
                    // The node is created on first insertion and reused on recomposition; the
                    // values below are applied to whichever node is current.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, rowPolicy)
                    K.d_2.c0(composer, u0.j_2.e, locals)
                    val setKeyHash = u0.j_2.g
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so an unchanged hash costs no write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        HashCombiner.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, materialized)
                    // A null bitmap leaves the image out; the replace group around it keeps this
                    // conditional content apart, so its coming and going does not shift the slots
                    // after it.
                    val bitmap = value.value as androidx.compose.ui.graphics.ImageBitmap?
                    composer.startReplaceGroup(1274844304)
                    if (bitmap != null) {
                        val contentScale = androidx.compose.ui.layout.ContentScale.Crop
                        ThemeLocals.localScale
                        // The last size argument is 96 / 1.5 = 64.
                        b3.h_2.y(
                            bitmap, null,
                            ScaledUnits.padded(1.5F, 10, ScaledUnits.sized(54, 1.5F, modifier, 96.toFloat() / 1.5F)),
                            null, contentScale, 0.0F, composer, 24624, 232,
                        )
                    }
                    composer.endReplaceGroup()
                    ThemeLocals.localScale
                    // The spacer size here is 12 / 1.5 = 8.
                    s.d_2.b(composer, androidx.compose.foundation.layout.c_2.s(modifier, 12.toFloat() / 1.5F))
                    val label = LocaleTable.lookup("dk.degistir")
                    composer.startReplaceGroup(1274851456)
                    // The callback is built only while the slot still holds Composer.Empty, that
                    // is on first composition; later passes reuse the stored instance as is.
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = StateCallback(onChange, 27)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    CommonComponents.actionButton(label, false, null, null, false, false, onClick as () -> Unit, composer, 1572864, 62)
                    composer.endNode()
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = LocaleTable.lookup("oto5.liste.suzgeciKaldir")
                    composer.startReplaceGroup(1969026330)
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        // Unlike the first branch, this callback captures both value and onChange.
                        onClick = StatesCallback(value, onChange, 17)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    CommonComponents.actionButton(label, false, null, null, false, false, onClick as () -> Unit, composer, 1572864, 62)
                }
            }
        }
        return Unit
    }
}
