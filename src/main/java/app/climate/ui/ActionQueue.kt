package app.climate.ui

/**
 * A pending placement on the bar: the slot [position] an item is to go to and the layout items
 * already placed ([assigned]); DeferredActionLambda mode 0 turns it into the picker's ConditionGroup.
 */
data class ActionQueue(val position: Int, val assigned: Set<String>)
