/*
 * Counts finished vehicle commands on the shared page state, one call per result. Every index
 * value, including ones above 4, takes the same path to incrementCounter, and the result passed in
 * is not read.
 */
package app.torvetro.ui

import app.torvetro.arac.byd.AracKomutlari

/**
 * Matches the result-callback type that sendCommand takes, so an instance can be handed to it
 * directly.
 */
class ActionResultHandler(val callback: PageStateHolder, val index: Int) : (AracKomutlari.Sonuc) -> kotlin.Unit {
    override operator fun invoke(sonuc: AracKomutlari.Sonuc) {
        when (index) {
            0 -> {
                callback.incrementCounter()
            }

            1 -> {
                callback.incrementCounter()
            }

            2 -> {
                callback.incrementCounter()
            }

            3 -> {
                callback.incrementCounter()
            }

            4 -> {
                callback.incrementCounter()
            }

            else -> {
                callback.incrementCounter()
            }
        }
    }
}
