/*
 * Renders a handle icon in one of two ways, chosen by the packed size value timeMs. When timeMs
 * differs from the sentinel, the code emits a layout node whose modifier is built from the
 * caller's modifier and two values read from timeMs. The icon sits inside that node, aligned to
 * the top and pushed to the left or right by selected. Otherwise the icon takes the caller's
 * modifier directly. Both paths remember a ProviderCall around onClick and rebuild it only when
 * onClick changes instance or the slot is still empty.
 */
package app.screen

import app.torvetro.arac.byd.ComposeNodeUtil
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

// Boyut belirliyse simge boyutlu bir düzen düğümü içinde, değilse doğrudan çizilir.
class CarcamFrame(
    val timeMs: Long,
    val selected: Boolean,
    val modifier: androidx.compose.ui.Modifier,
    val onClick: HandleProvider,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Low bits equal to 2 mean no argument changed, so when the composer allows skipping, the
        // previous output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = Composer.Empty
            // İki yarısı da NaN bit deseni: belirtilmemiş boyut
            if (timeMs != 9205357640488583168L) {
                // Each path uses its own group key, so switching between them replaces the group
                // instead of reusing the other path's slots.
                composer.startReplaceGroup(-837727128)
                val arrangement = if (selected) androidx.compose.foundation.layout.Arrangement.Absolute.Right else androidx.compose.foundation.layout.Arrangement.Absolute.Left
                val sizedModifier = androidx.compose.foundation.layout.c_2.n(
                    modifier,
                    P0.g_2.b(timeMs),
                    P0.g_2.a(timeMs),
                    0.0f,
                    0.0f,
                    12
                )
                val measurePolicy = s.h0_2.b(arrangement, androidx.compose.ui.Alignment.Top, composer, 0)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = W.a_2.d(composer, sizedModifier)
                val factory = u0.j_2.b
                // Node calls must come in this order: start, create on first insertion or reuse
                // otherwise, set properties, then endNode.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                K.d_2.c0(composer, u0.j_2.f, measurePolicy)
                K.d_2.c0(composer, u0.j_2.e, locals)
                val setKeyHash = u0.j_2.g
                // The key hash is written on insertion or when the remembered value differs, so
                // plain recompositions skip the write.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodeUtil.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                K.d_2.c0(composer, u0.j_2.d, materialized)
                val providerChanged = composer.changedInstance(onClick)
                var visibility = composer.rememberedValue()
                if (providerChanged || visibility === empty) {
                    visibility = ProviderCall(onClick, 0)
                    composer.updateRememberedValue(visibility)
                }
                HandleComposables.HandleIcon(androidx.compose.ui.Modifier, visibility as () -> Any?, selected, composer, 6)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-836867312)
                val providerChanged = composer.changedInstance(onClick)
                var visibility = composer.rememberedValue()
                if (providerChanged || visibility === empty) {
                    visibility = ProviderCall(onClick, 1)
                    composer.updateRememberedValue(visibility)
                }
                HandleComposables.HandleIcon(modifier, visibility as () -> Any?, selected, composer, 0)
                composer.endReplaceGroup()
            }
        }
    }
}
