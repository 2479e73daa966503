package app.automation2

/**
 * Editor state of a rule's trigger list: [pager] is the index of the trigger whose page is open,
 * null while the list itself is shown (then a grown list scrolls to its end).
 */
data class RuleEditorState(val pager: Int? = null)
