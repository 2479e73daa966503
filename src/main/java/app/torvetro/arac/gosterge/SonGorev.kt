/*
 * Holds a task id, its package name and whether it is running.
 */
package app.torvetro.arac.gosterge

data class SonGorev(val id: Int, val paket: String, val calisiyor: Boolean)
