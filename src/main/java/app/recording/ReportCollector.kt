/*
 * Builds a coverage report for the 24 hours before now and republishes it every 30 seconds until
 * the scope stops. First it adds stored files that are not yet in the shared index, then it starts
 * background reads of two feeds. Each cycle merges index segments, history records and feed lines
 * into one evidence list, builds a timeline from it, publishes the result through
 * DiagnosisHub.planState and flushes the index. The index, history and feeds are shared, so each
 * is copied under its own lock before use.
 */
package app.recording

import android.content.Context
import app.logging.DashboardUtils
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class ReportCollector(private val context: Context) {

    suspend fun collect(scope: CoroutineScope) {
        val index = DiagnosisHub.getCache(context)
        val holder = ConfigHolder.instance
        val store = ConfigHolder.createScheduler(context)

        var sinceSave = 0L
        val snapshot = synchronized(index) { index.entries.toList() }
        val known = snapshot.map { it.optString("ad") }.toSet()
        // Only the last 4096 files not already indexed by name are considered.
        val fresh = store.allFiles().filter { it.name !in known }.takeLast(4096)
        val entries = fresh.mapNotNull { e ->
            if (e.durationMs <= 0L || e.startMs <= 0L) null
            else {
                // A missing or unparsable metadata file yields a null time field here instead of
                // failing the whole import.
                val times = runCatching {
                    JSONObject(e.metadataFile().readText(Charsets.UTF_8)).optJSONObject("zamanKaniti")
                }.getOrNull()
                JSONObject()
                    .put("ad", e.name)
                    .put("bas", e.startMs)
                    .put("son", e.startMs + e.durationMs)
                    .put("kaynak", e.source)
                    .put("saglam", e.healthy)
                    .put("zaman", times ?: JSONObject.NULL)
            }
        }
        synchronized(index) {
            // Existing entries come first, so on a name clash distinctBy keeps the indexed copy;
            // the result is ordered by start, then by name, and capped at 4096.
            index.entries = (index.entries + entries)
                .distinctBy { it.optString("ad") }
                .sortedWith(compareBy({ it.optLong("bas") }, { it.optString("ad") }))
                .takeLast(4096)
            // The version only rises when something new was added.
            if (entries.isNotEmpty()) index.lastWrittenVersion++
        }

        val feed = ReportFeed(File(context.filesDir, "tani/kamera-veri-kapsami.json"))
        val probe = ReportFeed(File(context.filesDir, "tani/kamera-algilama-kapsami.json"), 3000L)
        // Both feeds are filled by IO jobs while the loop reads their lines under lock; the
        // finally block cancels and joins both jobs.
        val reader = scope.launch(Dispatchers.IO) { probe.readAll() }
        val report = JsonStore(File(context.filesDir, "tani/kamera-kapsami.json"))
        // The last saved report is published once before the first cycle runs.
        DiagnosisHub.planState.publish(report.load().firstOrNull())
        val writer = scope.launch(Dispatchers.IO) { feed.readAll() }
        try {
            while (scope.isActive) {
                // cycleStart holds the time of the last report save, or 0 on the first cycle,
                // which therefore always saves.
                val cycleStart = sinceSave
                sinceSave = System.currentTimeMillis()
                val saved = store.allFiles().filter { it.video.isFile }.map { it.name }.toSet()
                val segments = DashboardUtils.buildSegments(
                    synchronized(index) { index.entries.toList() },
                    saved,
                )
                val history = holder.getHistoryStore(context)
                // History records are reversed before mapping; each source gets a fixed kind label
                // in its Evidence2 entries.
                val evidence = segments + synchronized(history) { history.records.toList() }
                            .asReversed().map {
                                Evidence2(
                                    it.startMs,
                                    it.endMs,
                                    "kayit",
                                    it.status,
                                    it.source
                                )
                            } + synchronized(feed) { feed.lines.toList() }.map {
                                Evidence2(
                                    it.startMs,
                                    it.endMs,
                                    "veri",
                                    it.status,
                                    ""
                                )
                            } + synchronized(probe) { probe.lines.toList() }.map {
                                Evidence2(
                                    it.startMs,
                                    it.endMs,
                                    "algilama",
                                    it.status,
                                    ""
                                )
                            }
                val timeline = TimelineBuilder.buildTimeline(
                    max(1L, sinceSave - 86_400_000L),
                    sinceSave,
                    evidence,
                )
                val next = JSONObject()
                    .put("surum", 2)
                    .put("zamanMs", sinceSave)
                    .put("istekBasMs", timeline.requestStart)
                    .put("basMs", timeline.start)
                    .put("sonMs", timeline.end)
                    .put("sinirli", timeline.limited)
                    .put("algilamaDestegi", true)
                    .put("satirlar", JSONArray(timeline.lines.map {
                        JSONObject()
                            .put("bas", it.startMs)
                            .put("son", it.endMs)
                            .put("algilama", it.detection)
                            .put("goruntu", it.image)
                            .put("veri", it.data)
                            .put("kayit", it.record)
                            .put("kaynak", it.source)
                    }))
                DiagnosisHub.planState.publish(next)
                index.flush()
                // The report file is written at most once a minute
                if (sinceSave - cycleStart < 60_000L && sinceSave >= cycleStart)
                    // Example: with the last save at 100000 and this cycle at 130000, the gap of
                    // 30000 is under a minute, so sinceSave returns to 100000 and nothing is
                    // written; at 160000 the gap is 60000 and the file is saved. A clock that
                    // moved backwards also forces a save.
                    sinceSave = cycleStart
                else report.save(listOf(next))
                delay(30_000L)
            }
        } finally {
            writer.cancelAndJoin()
            reader.cancelAndJoin()
        }
    }
}
