@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

import android.view.inputmethod.ExtractedText

fun toExtractedText(value: androidx.compose.ui.text.input.TextFieldValue): ExtractedText {
    val extracted = ExtractedText()
    extracted.text = value.text
    extracted.startOffset = 0
    extracted.partialEndOffset = extracted.text.length
    // -1 marks the text as a full replacement rather than a partial change.
    extracted.partialStartOffset = -1
    val selection = value.selection
    extracted.selectionStart = selection.min
    extracted.selectionEnd = selection.max
    // 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no line break.
    extracted.flags = if (!value.text.contains('\n')) 1 else 0
    return extracted
}
