/*
 * Adds currentEditValue and the oku, duzelt and yaz callbacks to a BaseItem built with false and
 * 0.
 */
package app.torvetro.ui

class NoteEditorState(
    key: String?,
    ad: String,
    label: String?,
    detail: String?,
    val oku: () -> Unit,
    val currentEditValue: String?,
    val duzelt: (String) -> Unit,
    val yaz: (String) -> Unit,
) : BaseItem(key, ad, label, detail, false, 0)
