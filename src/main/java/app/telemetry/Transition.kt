/*
 * Holds the previous code and the seconds it was in effect.
 */
package app.telemetry

data class Gecis(val onceki: String, val sureSn: Long)
