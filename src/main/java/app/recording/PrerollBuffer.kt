package app.recording

/**
 * The pre-roll buffer: the last [targetUs] of encoded samples, kept in one byte ring of [capacity] bytes so that a
 * segment opened on an event starts that far back. It always begins at a video keyframe: older samples leave it a
 * keyframe group at a time, when the ring needs their room or when the next group alone covers [targetUs].
 * [add] copies the sample's bytes, so the caller may recycle the sample at once.
 */
class PrerollBuffer(var capacity: Int, var targetUs: Long) {

    /** A held sample: its flags, time and where its bytes lie in [data]. */
    class Entry(val isKey: Boolean, val timeUs: Long, val isVideo: Boolean, val offset: Int, val size: Int)

    var data: ByteArray? = null
    /** The ring could not be allocated; set until the capacity grows. */
    var allocationFailed = false
    val entries = ArrayDeque<Entry>()
    /** The times of the video keyframes held, oldest first. */
    val keyTimes = ArrayDeque<Long>()
    var lastTimeUs = 0L
    var totalBytes = 0L
    private var writeAt = 0

    /** Allocates the ring if it is not there yet; a failed allocation sets [allocationFailed]. */
    fun allocate() {
        if (data != null || allocationFailed || capacity <= 0) return
        try {
            data = ByteArray(capacity)
        } catch (e: OutOfMemoryError) {
            allocationFailed = true
        }
    }

    fun clear() {
        entries.clear()
        keyTimes.clear()
        totalBytes = 0L
        writeAt = 0
    }

    fun add(sample: VideoChunk) {
        allocate()
        val ring = data ?: return
        val size = sample.size
        if (size > ring.size) {
            clear()
            return
        }
        val startsGroup = sample.isKey && sample.isVideo
        // Nothing is held before the first video keyframe.
        if (entries.isEmpty() && !startsGroup) return
        if (writeAt + size > ring.size) {
            // Past the last write lies the oldest lap: it leaves before the ring wraps.
            val tail = writeAt
            while (entries.isNotEmpty() && entries.first().offset >= tail) dropGroup()
            writeAt = 0
        }
        // The oldest samples are where the new bytes go: they leave first, a whole keyframe group at a time.
        while (entries.isNotEmpty() && overlaps(entries.first(), writeAt, size)) dropGroup()
        if (entries.isEmpty()) {
            writeAt = 0
            if (!startsGroup) return
        }
        System.arraycopy(sample.data, 0, ring, writeAt, size)
        entries.addLast(Entry(sample.isKey, sample.timeUs, sample.isVideo, writeAt, size))
        writeAt += size
        totalBytes += size
        lastTimeUs = sample.timeUs
        if (startsGroup) keyTimes.addLast(sample.timeUs)
        // The oldest group leaves once the next one alone covers the target.
        while (keyTimes.size >= 2 && lastTimeUs - keyTimes[1] >= targetUs) dropGroup()
    }

    private fun overlaps(entry: Entry, offset: Int, size: Int): Boolean =
        entry.offset < offset + size && offset < entry.offset + entry.size

    /** Drops the oldest keyframe group. */
    private fun dropGroup() {
        do {
            val entry = entries.removeFirst()
            totalBytes -= entry.size
            if (entry.isKey && entry.isVideo) keyTimes.removeFirst()
        } while (entries.isNotEmpty() && !(entries.first().isKey && entries.first().isVideo))
    }
}
