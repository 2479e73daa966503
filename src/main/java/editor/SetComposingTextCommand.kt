/*
 * Applies one edit to an EditingBuffer. It writes the stored text over a range read from the
 * buffer, then places a cursor computed from that text's length and newCursorPosition. The cursor
 * is clamped between 0 and a bound read from the buffer.
 */
package editor

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.PartialGapBuffer as d_2
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditingBuffer

/**
 * Replaces the composing region (or the selection when there is no composing region) with
 * [text], marks the new text as composing and moves the cursor relative to it.
 */
class SetComposingTextCommand(text: String, val newCursorPosition: Int) : androidx.compose.ui.text.input.EditCommand {

    val text = androidx.compose.ui.text.AnnotatedString(text)

    override fun a(buffer: androidx.compose.ui.text.input.EditingBuffer) {
        val compositionStart = buffer.d
        if (compositionStart != -1) {
            val compositionEnd = buffer.e
            buffer.d(compositionStart, compositionEnd, text.a)

            // Skipped for empty text, where the range would have zero length.
            if (text.a.isNotEmpty()) {
                buffer.e(compositionStart, compositionStart + text.a.length)
            }
        } else {
            val selectionStart = buffer.b
            val selectionEnd = buffer.c
            buffer.d(selectionStart, selectionEnd, text.a)
            if (text.a.isNotEmpty()) {
                buffer.e(selectionStart, selectionStart + text.a.length)
            }
        }

        // The cursor only exists for a collapsed selection; otherwise it is -1.
        var cursorTarget = -1
        val selectionEmpty = buffer.b == buffer.c
        if (selectionEmpty) {
            cursorTarget = buffer.c
        }

        // A positive offset counts past the end of the text and zero or less counts back from its
        // start. For example, with cursorTarget 5 and offset 1 the result is 5, and with offset 0
        // and a 3-character text it is 2. A -1 cursorTarget shifts the result too, before
        // clamping.
        val newCursorPosition = if (this.newCursorPosition > 0) {
            cursorTarget + this.newCursorPosition - 1
        } else {
            cursorTarget + this.newCursorPosition - text.a.length
        }

        // Clamping turns a negative target such as -4 into 0, and caps a large one at the buffer's
        // bound.
        val newCursorPos = newCursorPosition.coerceIn(0, (buffer.f as d_2).b())
        buffer.f(newCursorPos, newCursorPos)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false

        if (text.a != other.text.a) return false
        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    /**
     * Combines the same two values equals compares, so equal commands always hash alike.
     */
    override fun hashCode(): Int {
        var result = text.a.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String =
        "SetComposingTextCommand(text='${text.a}', newCursorPosition=$newCursorPosition)"
}
