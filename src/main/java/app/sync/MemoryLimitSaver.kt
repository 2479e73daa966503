package app.sync

/** Seçilen bellek sınırını (MB) kaydeder ve uygular. */
class MemoryLimitSaver(private val limitMb: Int) {
    fun run() {
        // Any other value throws before anything is saved.
        require(limitMb in listOf(20, 50, 100, 250))
        CloudSync.p.edit().putInt("limitMb", limitMb).apply()
        CloudSync.trimCache()
        CloudSync.publishStatus(null)
    }
}
