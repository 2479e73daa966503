package app.transfer

import androidx.compose.runtime.MutableState
import app.torvetro.ui.ComposeScreens
import app.automation2.CommandMarker
import app.automation2.DraftSelection
import app.automation2.HataAnahtar
import app.input.localize

/**
 * Applies the result of adding a trigger to the automation draft (LambdaDispatcher kind 11,
 * AutomationTables.addTrigger): on success the new draft goes to [onChange], the trigger becomes
 * the [selection] and the picker ([mapItem], [dialog]) closes; an error key ("v9.oto.tetikDolu",
 * "od.eklenemedi") shows its text in [dialog] instead.
 */
@Suppress("UNCHECKED_CAST")
fun ComposeScreens.applyTrigger(
    onChange: (Any?) -> Any?,
    selection: MutableState<*>,
    mapItem: MutableState<*>,
    dialog: MutableState<*>,
    result: CommandMarker,
) {
    when (result) {
        is DraftSelection -> {
            onChange(result.taslak)
            (selection as MutableState<Any?>).value = result.secim
            (mapItem as MutableState<Any?>).value = null
            (dialog as MutableState<Any?>).value = null
        }
        is HataAnahtar -> (dialog as MutableState<Any?>).value = localize(result.anahtar)
    }
}
