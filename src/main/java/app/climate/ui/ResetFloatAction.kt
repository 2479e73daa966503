/*
 * Sets the shared FloatRef to zero on each call and ignores the offset; both variant branches do
 * the same.
 */
package app.climate.ui

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref.FloatRef

class ResetFloatAction(private val value: FloatRef, private val variant: Int) :
    (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        when (variant) {
            0 -> value.element = 0f
            else -> value.element = 0f
        }
    }
}
