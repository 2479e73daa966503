package app.compose.text

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions(capitalization, autoCorrect, keyboardType, imeAction) in its compiled default form: the codes
 * are the library's (capitalization 0 none, 1 characters, 2 words, 3 sentences; keyboard type 1 text, 2 ascii,
 * 3 number, 4 phone, 5 uri, 6 email, 7 password, 8 number password, 9 decimal; IME action 0 none, 1 default,
 * 2 go, 3 search, 4 send, 5 previous, 6 next, 7 done); bits 0-3 of [defaults] keep the library default.
 */
fun KeyboardSettings(capitalization: Int, autoCorrect: Boolean, keyboardType: Int, imeAction: Int, defaults: Int): KeyboardOptions {
    fun set(bit: Int) = defaults and (1 shl bit) != 0
    val cap = when (if (set(0)) 0 else capitalization) {
        1 -> KeyboardCapitalization.Characters
        2 -> KeyboardCapitalization.Words
        3 -> KeyboardCapitalization.Sentences
        else -> KeyboardCapitalization.None
    }
    val type = when (if (set(2)) 1 else keyboardType) {
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Text
    }
    val ime = when (if (set(3)) 1 else imeAction) {
        0 -> ImeAction.None
        2 -> ImeAction.Go
        3 -> ImeAction.Search
        4 -> ImeAction.Send
        5 -> ImeAction.Previous
        6 -> ImeAction.Next
        7 -> ImeAction.Done
        else -> ImeAction.Default
    }
    return KeyboardOptions(capitalization = cap, autoCorrectEnabled = if (set(1)) null else autoCorrect, keyboardType = type, imeAction = ime)
}
