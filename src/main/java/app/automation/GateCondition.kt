/*
 * Pairs two nullable doubles, value and kosul, immutably.
 */
package app.automation

data class GateCondition(val value: Double?, val kosul: Double?)
