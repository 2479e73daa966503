package app.compose.text

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault

/**
 * BasicTextField (String value) in the compiled form these screens call. The default mask counts value,
 * onValueChange, modifier (2), enabled (3: true), readOnly (4: false), textStyle (5), keyboardOptions (6),
 * keyboardActions (7), singleLine (8: false), maxLines (9), minLines (10), visualTransformation (11),
 * onTextLayout (12), interactionSource (13), cursorBrush (14: black), decorationBox (15); the slots from 7 and
 * 11-13 are taken at the library's defaults.
 */
object TextFields {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun basicTextField(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, keyboardOptions: KeyboardOptions?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int,
        minLines: Int, visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?, cursorBrush: Brush?,
        decorationBox: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeWith(composer) {
        val change = onValueChange as (String) -> Any?
        val single = !defaults.isDefault(8) && singleLine
        BasicTextField(
            value = value,
            onValueChange = { change(it) },
            modifier = if (defaults.isDefault(2)) Modifier else modifier ?: Modifier,
            enabled = defaults.isDefault(3) || enabled,
            readOnly = !defaults.isDefault(4) && readOnly,
            textStyle = if (defaults.isDefault(5)) TextStyle.Default else textStyle ?: TextStyle.Default,
            keyboardOptions = if (defaults.isDefault(6)) KeyboardOptions.Default else keyboardOptions ?: KeyboardOptions.Default,
            singleLine = single,
            maxLines = if (single) 1 else if (defaults.isDefault(9)) Int.MAX_VALUE else maxLines,
            minLines = if (defaults.isDefault(10)) 1 else minLines,
            cursorBrush = if (defaults.isDefault(14)) SolidColor(Color.Black) else cursorBrush ?: SolidColor(Color.Black),
            decorationBox = if (defaults.isDefault(15) || decorationBox == null) { inner -> inner() }
                else decorationBox as @Composable (@Composable () -> Unit) -> Unit,
        )
    }
}
