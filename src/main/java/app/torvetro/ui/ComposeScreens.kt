package app.torvetro.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle

/** Screen helpers shared by the settings and setup screens. */
object ComposeScreens {
    /** Makes [value] the selection and empties the text that goes with it. */
    @JvmStatic
    fun selectItem(selection: MutableState<Any?>, text: MutableState<Any?>, value: Any?) {
        selection.value = value
        text.value = ""
    }

    /** Puts the card's [gauge] back into the preview and drops the edit in progress. */
    @JvmStatic
    fun resetEditState(preview: MutableState<Any?>, edit: MutableState<Any?>, gauge: Any?) {
        preview.value = gauge
        edit.value = null
    }

    @JvmStatic
    fun textStyle(fontSize: Int, weight: Int, mask: Int): TextStyle = BatteryScreens.tabularTextStyleDefault(fontSize, weight, mask)
}
