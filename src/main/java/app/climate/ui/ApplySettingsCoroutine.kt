package app.climate.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class ApplySettingsCoroutine(
    val settingsContext: K.c0_2<Any?>,
    val settingsFlow: K.f0_2
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(data: PointerInputScope) {
        // Each tap maps onto 17 to 33 and goes to the function held in settingsContext.
        data.detectTapGestures(onTap = SliderCallback(this.settingsContext, this.settingsFlow, 1))
    }
}
