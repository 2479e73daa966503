/*
 * A localization key with argument pairs. format spreads the pairs into localize to build the
 * message.
 */
package app.automation2

import app.input.localize

data class WizardError(val key: String, val details: List<Pair<*, *>>) {
    fun format(): String = localize(key, *details.toTypedArray())

    override fun toString(): String = "SihirbazHatasi(anahtar=$key, bilgi=$details)"
}
