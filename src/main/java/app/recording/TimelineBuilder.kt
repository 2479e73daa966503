/*
 * Splits the window from startMs to endMs into consecutive DetectionRow segments that describe the
 * evidence active over each span. Evidence intervals are clipped to the window, turned into open
 * and close events, and sorted by time. Between event times, the active set is reduced per layer
 * to window, vehicle, record, camera and detection values. Adjacent rows whose values are equal
 * are merged. Only the last 128 rows are returned, with a flag set when earlier rows were dropped.
 */
package app.recording

internal object TimelineBuilder {
    /**
     * When no screen evidence is active, a single distinct record status from this set gives the
     * segment the window value yok.
     */
    private val KNOWN_STATUSES = setOf("kapali", "bekliyor", "veriYok", "geri", "izin", "kaynakYok", "mesgul", "alanYok", "sicak", "lisans")

    /** The same over any list of evidence (ReportCollector joins its layers with `+`). */
    fun buildTimeline(startMs: Long, endMs: Long, changes: List<Evidence2>): LineResult =
        buildTimeline(startMs, endMs, if (changes is ArrayList<Evidence2>) changes else ArrayList(changes))

    /**
     * startMs must be positive and endMs later than startMs, with a span of at most 86,400,000 ms
     * (one day); otherwise require throws IllegalArgumentException.
     */
    fun buildTimeline(startMs: Long, endMs: Long, changes: ArrayList<Evidence2>): LineResult {
        require(startMs > 0L && endMs > startMs && endMs - startMs <= 86_400_000L)
        val segments = ArrayList<DetectionRow>()
        // Counts the open intervals for each key by Evidence2 equality, so equal items that
        // overlap share one count.
        val active = LinkedHashMap<Evidence2, Int>()
        var windowStart = startMs
        // Pencere başından verilen ana kadar etkin kanıtlardan bir satır üretir; sıfır uzunluklu aralık atlanır.
        fun flushSegment(segmentEnd: Long) {
            if (segmentEnd <= windowStart) return
            val screen = active.keys.filter { it.layer == "goruntu" }
            val record = active.keys.filter { it.layer == "kayit" }.map { it.status }.distinct()
            val vehicle = active.keys.filter { it.layer == "veri" }.map { it.status }.distinct()
            val capability = active.keys.filter { it.layer == "kayit" }
            val camera = (screen + capability).map { it.source }.filter { it.isNotEmpty() }.distinct()
            val window = when {
                screen.any { it.status == "dosya" } -> "dosya"
                screen.any { it.status == "silindi" } -> "silindi"
                screen.isEmpty() && record.size == 1 && record.single() in KNOWN_STATUSES -> "yok"
                else -> "belirsiz"
            }
            // Each field takes the single distinct status or source in its layer; zero or several
            // give belirsiz, or an empty camera.
            val row = DetectionRow(windowStart, segmentEnd, window, vehicle.singleOrNull() ?: "belirsiz", record.singleOrNull() ?: "belirsiz", camera.singleOrNull() ?: "", active.keys.filter { it.layer == "algilama" }.map { it.status }.distinct().singleOrNull() ?: "belirsiz")
            val last = segments.lastOrNull()
            // Replacing the previous row's bounds with the new ones before comparing means rows
            // that differ only in time extend the previous row instead of adding a new one.
            if (last != null && last.endMs == windowStart && last.copy(startMs = windowStart, endMs = segmentEnd) == row) segments[segments.lastIndex] = last.copy(endMs = segmentEnd) else segments.add(row)
            windowStart = segmentEnd
        }
        // Pencereyle kesişen aralıklar açılış/kapanış olaylarına çevrilip zamana göre sıralanır.
        val events = changes.asSequence()
            .filter { it.startMs < endMs && it.endMs > startMs }
            .flatMap { sequenceOf(ChangeRecord(maxOf(it.startMs, startMs), true, it), ChangeRecord(minOf(it.endMs, endMs), false, it)) }
            .sortedWith(compareBy<ChangeRecord> { it.zaman })
            .toList()
        var index = 0
        while (index < events.size) {
            val timestamp = events[index].zaman
            // The row ending at this time is built before any of its events are applied, so it
            // reflects the set that was active just before.
            flushSegment(timestamp)
            // Aynı zamandaki tüm olaylar bir sonraki satır başlamadan birlikte uygulanır.
            while (index < events.size && events[index].zaman == timestamp) {
                val change = events[index]
                index++
                val count = active.getOrDefault(change.kanit, 0) + if (change.ekle) 1 else -1
                // Removing a key at zero keeps active.keys to evidence that still has an open
                // interval.
                if (count <= 0) active.remove(change.kanit) else active[change.kanit] = count
            }
        }
        // Covers the tail after the last event. With no events, this produces one row for the
        // whole window.
        flushSegment(endMs)
        val kept = segments.takeLast(128)
        // With 130 rows, the last 128 are kept, the second value is the first kept row's start,
        // and the dropped flag is true.
        return LineResult(startMs, kept.firstOrNull()?.startMs ?: startMs, endMs, segments.size > kept.size, kept)
    }
}
