package ui

import controls.TimeField

/** The editor picking one time field of the rule. */
data class TimeEditor(val field: TimeField) : EditorState
