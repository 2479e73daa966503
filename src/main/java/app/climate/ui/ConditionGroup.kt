package app.climate.ui

/**
 * The bar's picker request, published in ClimateShortcuts.resultFlow: the slot, the value the
 * asking button handed on, and the shortcut codes not yet on the bar.
 */
data class ConditionGroup(val position: Int, val value: Int, val keys: Set<String>)
