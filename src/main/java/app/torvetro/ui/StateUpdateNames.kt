package app.torvetro.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import app.automation.PhoneInfo
import app.automation.Selections

/* Library members under the shrunk names StateUpdateAction4 calls them by, and the selections' phones copy. */

/** localToRoot over a packed offset: the point's position in the root's coordinates, packed. */
fun LayoutCoordinates.a0(relativeToLocal: Long): Long = localToRoot(Offset(relativeToLocal)).packedValue

/** The value's text (annotatedString). */
val TextFieldValue.a: AnnotatedString get() = annotatedString

/** The plain text. */
val AnnotatedString.a: String get() = text

/** [value] with its text replaced by [text] (TextFieldValue.copy(text)). */
fun TextFieldValue.Companion.b(value: TextFieldValue, text: String): TextFieldValue = value.copy(text = text)

/** The selections with the chosen phones replaced (telefonlar). */
fun Selections.copy(phones: List<PhoneInfo>): Selections = copy(telefonlar = phones)
