package app.torvetro.ui

/** The note editor's state under the note dialog's name. */
typealias EditorState = NoteEditorState
