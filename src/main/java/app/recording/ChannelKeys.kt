package app.recording

/** Kanal anahtarları üzerine karar yardımcıları (ChannelPolicy). */
object ChannelKeys {
    /**
     * "avm:5" (the whole 360 mosaic) may be swapped for a key that is cut from the same mosaic:
     * a karma layout (SourceUtils.parseKarma), so the kinds already open keep their frames.
     */
    fun isSwitchable(key: String): Boolean = SourceUtils.isKarma(key)
}
