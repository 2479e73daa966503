package z

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions(capitalization, autoCorrectEnabled, keyboardType, imeAction) under its shrunk
 * name, in the compiled default form: bit n of [mask] set keeps parameter n at its default.
 */
fun a0_2(capitalization: Int, autoCorrectEnabled: Boolean?, keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions {
    val defaults = KeyboardOptions.Default
    return KeyboardOptions(
        capitalization = if (mask and 1 != 0) defaults.capitalization else capitalizationOf(capitalization),
        autoCorrectEnabled = if (mask and 2 != 0) null else autoCorrectEnabled,
        keyboardType = if (mask and 4 != 0) defaults.keyboardType else keyboardTypeOf(keyboardType),
        imeAction = if (mask and 8 != 0) defaults.imeAction else imeActionOf(imeAction),
    )
}

private fun capitalizationOf(value: Int): KeyboardCapitalization = when (value) {
    0 -> KeyboardCapitalization.None
    1 -> KeyboardCapitalization.Characters
    2 -> KeyboardCapitalization.Words
    3 -> KeyboardCapitalization.Sentences
    else -> KeyboardCapitalization.Unspecified
}

private fun keyboardTypeOf(value: Int): KeyboardType = when (value) {
    1 -> KeyboardType.Text
    2 -> KeyboardType.Ascii
    3 -> KeyboardType.Number
    4 -> KeyboardType.Phone
    5 -> KeyboardType.Uri
    6 -> KeyboardType.Email
    7 -> KeyboardType.Password
    8 -> KeyboardType.NumberPassword
    9 -> KeyboardType.Decimal
    else -> KeyboardType.Unspecified
}

private fun imeActionOf(value: Int): ImeAction = when (value) {
    0 -> ImeAction.None
    1 -> ImeAction.Default
    2 -> ImeAction.Go
    3 -> ImeAction.Search
    4 -> ImeAction.Send
    5 -> ImeAction.Previous
    6 -> ImeAction.Next
    7 -> ImeAction.Done
    else -> ImeAction.Unspecified
}
