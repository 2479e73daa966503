package app.telemetry

import org.json.JSONObject
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.TreeSet

/** Append-only JSON-lines event queue on disk, with a small state file holding the acknowledged sequence, the daily byte count and the token state. */
class DiskQueue(val file: File, val onTrimmed: Function1<Int, Unit>) {
    /**
     * The state file sits beside the queue, e.g. "olaylar.jsonl" -> "olaylar.durum.json".
     */
    val stateFile: File = File(file.parentFile, file.nameWithoutExtension + ".durum.json")

    /** Size cap of the queue file. */
    val maxFileBytes: Long = 512 * 1024L
    var initialized: Boolean = false

    /** Sequence number of the last appended event. Never lowered by trimming. */
    var sequence: Long = 0

    /** Highest acknowledged sequence number. */
    var sentSeq: Long = 0

    // Bytes acknowledged on [day]; reset when the day changes.
    var dayBytes: Long = 0

    /**
     * -1 means no day is recorded yet, so the first acknowledge starts a fresh count.
     */
    var day: Long = -1

    /** Token state, persisted as `jeton`/`jetonMs`. */
    @Volatile
    var tokenState: Pair<Double, Long>? = null

    /** Unacknowledged sequence numbers. */
    val seqs: TreeSet<Long> = TreeSet()

    /** Unacknowledged sequence numbers of error (`hata`) events. */
    val errorSeqs: TreeSet<Long> = TreeSet()

    // Unacknowledged sequence numbers of important events (see [EventFilter.isImportantEvent]).
    val notableSeqs: TreeSet<Long> = TreeSet()

    /** Up to 50 events on disk that have not been acknowledged yet. */
    @Synchronized
    fun unsentEvents(): List<DiagnosticEvent> {
        loadState()
        val events = readEvents()
        // Filtering uses sentSeq, not seqs, and keeps the first 50 lines in file order.
        val unsent = events.filter { event -> event.sequence > this.sentSeq }.take(50)
        return unsent
    }

    /** Whether an unacknowledged error event is queued. */
    @Synchronized
    fun hasErrors(): Boolean {
        loadState()
        return errorSeqs.isNotEmpty()
    }

    /** Whether an unacknowledged important event (error, warning or important code) is queued. */
    @Synchronized
    fun hasNotable(): Boolean {
        loadState()
        return notableSeqs.isNotEmpty()
    }

    /**
     * Written to a .tmp file and moved into place, so an interrupted write leaves the old state
     * whole. Failures are swallowed.
     */
    fun saveState() {
        Result.runCatching {
            val gecici = File(stateFile.parentFile, stateFile.name + ".tmp")
            val obj = JSONObject().put("gonderilen", sentSeq).put("gun", day).put("gunBayt", dayBytes)
            val s = tokenState
            // NaN is skipped because org.json's put rejects it, which would abort the whole save.
            if (s != null && !s.first.isNaN()) obj.put("jeton", s.first).put("jetonMs", s.second)
            val jsonString = obj.toString()
            gecici.writeText(jsonString, Charsets.UTF_8)
            Files.move(gecici.toPath(), stateFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
    }


    /** The same as [append]. */
    fun add(factory: Function1<Long, DiagnosticEvent>) = append(factory)

    /** The same for the event-copy record (a raw Function1 in Java: sequence in, the event with it out). */
    fun add(factory: RecordLookup) = append { factory.invoke(it) as DiagnosticEvent }

    /** Appends the event built by [factory] with the next sequence number; trims the file once it exceeds [maxFileBytes]. */
    @Synchronized
    fun append(factory: Function1<Long, DiagnosticEvent>) {
        // Loading first makes the counter continue from the highest sequence found on disk.
        loadState()
        sequence += 1
        val event = factory.invoke(sequence)
        file.parentFile?.mkdirs()
        // Trimming and reloading read the number back from "sira".
        val obj = event.toJson().put("sira", event.sequence)
        file.appendText(obj.toString() + "\n", Charsets.UTF_8)
        seqs += event.sequence
        if (event.result == "hata") errorSeqs += event.sequence
        if (EventFilter.isImportantEvent(event.code, event.result)) notableSeqs += event.sequence
        if (file.length() > maxFileBytes) trim()
    }

    /** Queues a "tani.sinirAsildi" warning that carries the number of events the rate limiter dropped. */
    @Synchronized
    fun addDropped(count: Int) {
        val now = System.currentTimeMillis()
        append { seq -> DiagnosticEvent(seq, now, "tani.sinirAsildi", "tani", "uyari", null, null, null, "bilinmiyor", null, null, "", "", null, null, "adet=$count") }
    }

    /** Marks events up to [seq] as delivered and adds [bytes] to the byte count of [day]. */
    @Synchronized
    fun acknowledge(seq: Long, bytes: Long, day: Long) {
        loadState()
        // maxOf keeps a late, lower acknowledgement from moving sentSeq back.
        sentSeq = maxOf(sentSeq, seq)
        // headSet with inclusive=true is a live view, so clearing it removes every sequence up to
        // and including sentSeq.
        seqs.headSet(sentSeq, true).clear()
        errorSeqs.headSet(sentSeq, true).clear()
        notableSeqs.headSet(sentSeq, true).clear()
        // On a new day the count restarts before adding, e.g. 500 bytes on a new day leaves
        // dayBytes at 500.
        if (this.day != day) { this.day = day; dayBytes = 0 } // day rollover
        dayBytes += bytes
        saveState()
    }

    /** Shrinks the queue file to three quarters of [maxFileBytes], dropping acknowledged or unreadable lines first, then ordinary events, then important ones. */
    fun trim() {
        // Any failure leaves the queue file as it was.
        Result.runCatching {
            val satirlar0 = file.readLines(Charsets.UTF_8)
            val satirlar = satirlar0.filterNot { it.isBlank() }
            if (satirlar.isEmpty()) return@runCatching
            // Classes: 0 = unreadable or acknowledged, 1 = ordinary, 2 = important.
            // Lines are dropped oldest first, class by class; the last line is always kept.
            val hedef = maxFileBytes * 3 / 4
            val seqler = LongArray(satirlar.size) { -1 }
            val siniflar = IntArray(satirlar.size)
            satirlar.forEachIndexed { i, s ->
                val obj = runCatching { JSONObject(s) }.getOrNull()
                seqler[i] = obj?.optLong("sira", -1) ?: -1L
                siniflar[i] = when {
                    // Unparseable lines, and lines at or below sentSeq, go in class 0.
                    obj == null || seqler[i] <= sentSeq -> 0
                    // A missing "kod" or "sonuc" reads as an empty string.
                    obj.optString("kod").takeIf { k -> !EventFilter.isImportantEvent(k, obj.optString("sonuc")) } != null -> 1
                    else -> 2
                }
            }
            // Sizes are UTF-8 bytes plus one for the newline, matching what the rewrite writes.
            val byte_size = IntArray(satirlar.size) { satirlar[it].toByteArray(Charsets.UTF_8).size + 1 } // +\n
            var toplam = byte_size.fold(0L) { acc, e -> acc + e }
            val atilacak = BooleanArray(satirlar.size)
            var notableDust = 0
            for (sinif in 0..2) {
                // The last index is excluded, so the newest line is never dropped, even if the
                // file stays above target.
                val indeks = 0 until (satirlar.size - 1)
                for (i in indeks) {
                    // Once under target, this loop and the later classes stop at once.
                    if (toplam <= hedef) break
                    if (atilacak[i]) continue
                    if (siniflar[i] == sinif) {
                        atilacak[i] = true
                        toplam -= byte_size[i]
                        // Dropped unacknowledged events leave the pending sets and are reported to [onTrimmed].
                        if (sinif > 0) {
                            // This counts every dropped unacknowledged event, ordinary or
                            // important.
                            notableDust++
                            seqs.remove(seqler[i]); errorSeqs.remove(seqler[i]); notableSeqs.remove(seqler[i])

                        }
                    }
                }
            }
            // Temp file plus move, so the queue file is replaced whole or not at all.
            val gecici = File(file.parentFile, file.name + ".tmp")
            val harita = satirlar.filterIndexed { i, _ -> !atilacak[i] }
            val string = harita.joinToString("\n", postfix = "\n")
            gecici.writeText(string, Charsets.UTF_8)
            Files.move(gecici.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING)
            // The callback runs only after the rewrite succeeded, and its failures are ignored.
            if (notableDust > 0) runCatching { onTrimmed.invoke(notableDust) }
        }
    }

    fun readEvents(): List<DiagnosticEvent> = Result.runCatching {
        if (!file.exists()) return@runCatching emptyList<DiagnosticEvent>() // Missing file = empty queue
        val satirlar = file.readLines(Charsets.UTF_8)
        val liste = ArrayList<DiagnosticEvent>()
        for (satir in satirlar) {
            // Unreadable lines are skipped, not fatal.
            val event = runCatching { DiagnosticEvent.fromJson(JSONObject(satir)) }.getOrNull()
            if (event != null) liste.add(event)
        }
        liste
    }.getOrDefault(emptyList())

    /** Loads the state file and the queue file once. */
    fun loadState() {
        if (initialized) return
        // Set before loading, so a failed read is not retried.
        initialized = true
        Result.runCatching {
            if (stateFile.exists()) {
                val obj = JSONObject(stateFile.readText(Charsets.UTF_8))
                // A missing key reads as 0.
                sentSeq = obj.optLong("gonderilen")
                day = obj.optLong("gun", -1)
                dayBytes = obj.optLong("gunBayt")
                // A token state already set in memory wins over the saved one.
                if (obj.has("jeton") && obj.has("jetonMs") && tokenState == null) tokenState = obj.optDouble("jeton") to obj.optLong("jetonMs")
            }
        }
        // Rebuild the sequence counter and the pending sets from the queue file.
        val events = readEvents()
        // The counter never drops below sentSeq, so new events still rank above acknowledged ones
        // after the file is trimmed empty.
        sequence = maxOf(sentSeq, events.maxOfOrNull { event -> event.sequence } ?: 0L)
        for (event in events) if (event.sequence > sentSeq) {
            seqs += event.sequence
            if (event.result == "hata") errorSeqs += event.sequence
            if (EventFilter.isImportantEvent(event.code, event.result)) notableSeqs += event.sequence
        }
    }
}
