package app.recording

/** The clean-up of the car's own recordings (the dated mp4 files under its recording folders): [StorageCleaner.cleanStorage]. */
object BydStorageCleaner {
    fun startStorageCleaner(nowMs: Long) = StorageCleaner.cleanStorage(nowMs)
}
