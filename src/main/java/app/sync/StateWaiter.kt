package app.sync

/**
 * Komut kanalındaki bekleme tamamlanınca true döndüren yardımcı.
 */
internal class StateWaiter(private val owner: DriveCommandListener) {

    suspend fun await(): Boolean {
        // Returns only after bekle resumes, and then always true.
        owner.commandChannel.bekle()
        return true
    }
}
