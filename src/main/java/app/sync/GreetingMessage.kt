/*
 * Value class holding a code, baslik and metin, with data-class equality.
 */
package app.sync

data class GreetingMessage(val code: String, val baslik: String, val metin: String)
