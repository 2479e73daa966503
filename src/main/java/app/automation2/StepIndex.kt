package app.automation2

/** A step of the automation being edited, selected by its position in the rule's steps. */
data class StepIndex(val index: Int) : Network2
