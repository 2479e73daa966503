/*
 * Installs a tap detector on the pointer scope; each tap goes to a kind-1 SliderCallback, which
 * turns the tap offset within the slider width into a value from 17 to 33.
 */
package app.climate.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class ApplySettingsCoroutine(
    val settingsContext: MutableState<Any?>,
    val settingsFlow: MutableFloatState
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(data: PointerInputScope) {
        data.detectTapGestures(onTap = SliderCallback(this.settingsContext, this.settingsFlow, 1))
    }
}
