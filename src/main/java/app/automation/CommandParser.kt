package app.automation

import app.torvetro.arac.byd.KomutDegerleri
import app.torvetro.arac.byd.V5Komutlari

/** Reads the value of an "arac" step, "type" or "type:value", into a [Command2]. */
object CommandParser {
    val instance: CommandParser get() = this

    /** Null when the text is malformed or the value is not allowed for the command. */
    fun parse(text: String): Command2? {
        // A feature action is stored as V5Komutlari.eylemMetni writes it (a seat's "koltukIsitma:surucu:1").
        if (V5Komutlari.eylemMi(text)) return V5Komutlari.eylemCoz(text)?.let { Command2(it.first, it.second) }
        val type = text.substringBefore(':')
        val value = if (':' in text) text.substringAfter(':').toIntOrNull() ?: return null else null
        if (type.isEmpty() || !KomutDegerleri.gecerli(type, value)) return null
        return Command2(type, value)
    }
}
