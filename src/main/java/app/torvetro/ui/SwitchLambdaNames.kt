package app.torvetro.ui

import android.content.SharedPreferences
import app.automation.Command2
import app.trip.AppPreferences

/** The note editor's edit: hands [text] to duzelt; a failed edit gives its message, a good one null. */
fun NoteEditorState.onEdit(text: String): String? = runCatching { duzelt(text) }.exceptionOrNull()?.message

/** Marks the preference change on [editor] (markPreferenceChanged) before it is applied. */
fun AppPreferences.Companion.prepare(editor: SharedPreferences.Editor): SharedPreferences.Editor =
    with(AppPreferences) { editor.markPreferenceChanged() }

/** The command's type code, as V5Komutlari.eylemMetni reads it. */
val Command2.code: String get() = type

/**
 * The grid sizes (columns to rows) a scene widget of this kind can take, in the order a tap steps
 * through them. Stand-in: nothing in the tree lists them; every kind gets 2x1, 2x2 and 4x2.
 */
val InfoLabel.sizes: List<Pair<Int, Int>> get() = listOf(2 to 1, 2 to 2, 4 to 2)
