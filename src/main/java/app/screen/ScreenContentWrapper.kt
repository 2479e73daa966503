/*
 * Calls HandleComposables.Handle again with the stored arguments, ignoring the incoming changed
 * value. It passes flags with its lowest bit set, after conversion by K.d_2.g0, as the change
 * flags.
 */
package app.screen

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

// Tutamaç, güncellenmiş değişim bayraklarıyla yeniden çizilir.
class ScreenContentWrapper(
    val onClick: HandleProvider,
    val enabled: Boolean,
    val shape: O0.h_2,
    val checked: Boolean,
    val color: Long,
    val modifier: androidx.compose.ui.Modifier,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = K.d_2.g0(flags or 1)
        HandleComposables.Handle(onClick, enabled, shape, checked, color, modifier, composer, updatedFlags)
    }
}
