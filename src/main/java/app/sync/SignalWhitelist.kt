package app.sync

import app.torvetro.arac.byd.Metrikler

/** Which car signals may be read out and synced. */
object SignalWhitelist {
    /** The ids (without an argument suffix) of the known readable car data, Metrikler.TUMU. */
    val readableSignals: Set<String> by lazy { Metrikler.TUMU.mapTo(HashSet()) { it.kimlik.substringBefore('(') } }

    /** A signal passes when it is a light signal or its id before '(' is a readable signal (LambdaAdapter kind 7). */
    fun izinli(name: String): Boolean = name.startsWith("light.") || name.substringBefore('(') in readableSignals
}
