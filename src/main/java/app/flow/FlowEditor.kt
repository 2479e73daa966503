package app.flow

/** The flow editor's open step: the action at [index] of the draft's actions. */
data class FlowEditor(val index: Int)
