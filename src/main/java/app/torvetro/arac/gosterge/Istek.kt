/*
 * Private holder pairing a paket string with width and height.
 */
package app.torvetro.arac.gosterge

private data class Istek(val paket: String, val w: Int, val h: Int)
