/*
 * Wraps a string key as a CommandMarker with value-based equality.
 */
package app.automation2

data class HataAnahtar(val anahtar: String) : CommandMarker
