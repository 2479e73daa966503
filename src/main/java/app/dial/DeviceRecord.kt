/*
 * Immutable value holding an id, a name and two boolean flags.
 */
package app.dial

internal data class Kayit(val kimlik: String, val ad: String, val devreDisi: Boolean, val kamera: Boolean)
