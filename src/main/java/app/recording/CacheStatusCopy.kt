package app.recording

/** Copy of a [CacheStatus] with the named fields replaced, as Kotlin callers write it. */
fun CacheStatus.copy(
    timestampMs: Long = this.timestampMs,
    sdCardPresent: Boolean = this.sdCardPresent,
    folderPresent: Boolean = this.folderPresent,
    fileCount: Int = this.fileCount,
    usedMb: Long = this.usedMb,
    freeMb: Long = this.freeMb,
    totalMb: Long = this.totalMb,
    lastCleanupMs: Long = this.lastCleanupMs,
    lastDeletedCount: Int = this.lastDeletedCount,
    lastDeletedMb: Long = this.lastDeletedMb,
    unreadable: Boolean = this.unreadable
): CacheStatus = CacheStatus(timestampMs, sdCardPresent, folderPresent, fileCount, usedMb, freeMb, totalMb,
    lastCleanupMs, lastDeletedCount, lastDeletedMb, unreadable)
