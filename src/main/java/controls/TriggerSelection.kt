package controls

/** The rule editor's pick of one trigger row. */
data class TriggerSelection(val trigger: String) : Selection
