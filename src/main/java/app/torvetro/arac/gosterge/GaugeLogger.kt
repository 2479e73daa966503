package app.torvetro.arac.gosterge

/**
 * Where the gauge mirror's session lines go: [event] is the "gosterge.*" event name, [level] its
 * level ("bilgi", "uyari", "hata"), [message] the key=value details.
 */
internal fun interface GaugeLogger {
    fun log(event: String, level: String, message: String)
}
