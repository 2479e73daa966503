/*
 * Holds a light's name and on/off state, where null means unread; statusText picks one of three
 * localized strings from that state.
 */
package app.climate.theme

import app.input.localize

data class LightStatus(val name: String, val enabled: Boolean?) {
    fun statusText(): String {
        return when (enabled) {
            true -> localize("ya.acikCalisan")
            false -> localize("ya.kapaliCalisan")
            else -> localize("ya.okunamadi")
        }
    }

    override fun toString(): String = "IsikSatiri(ad=$name, acik=$enabled)"
}
