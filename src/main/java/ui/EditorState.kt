package ui

/** What the rule editor's bottom editor shows. */
interface EditorState
