package app.rssi.observer

data class PhoneSample(
    val timestamp: Long,
    val bluetooth: Boolean?,
    val connected: Boolean?,
    val signal: Int?,
    val sourceOk: Boolean
) {
    /**
     * A sample counts only if its source is sound, its timestamp is set and it is 0–3000 ms old; a
     * future timestamp fails.
     */
    fun isRecent(now: Long): Boolean = sourceOk && timestamp >= 0 && (now - timestamp).let { it in 0..3000 }

    override fun toString(): String =
        "TelefonOrnegi(zaman=$timestamp, bluetooth=$bluetooth, bagli=$connected, sinyal=$signal, kaynakSaglam=$sourceOk)"
}
