package app.recording

import app.actions.IndexedCollector
import app.trip.ReadingCache
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.SpeedPollLambda() {
    val counted = Ref.IntRef()
    val filtered = Ref.LongRef()
    app.state.A_2.e(IndexedCollector(ReadingCache.snapshotView, 4)).collect { it ->
        if (!(it as BooleanArray)[0]) return@collect
        var send = false
        if (!it[2]) {
            // At most six readings with the third flag clear are journaled as anchors; any after
            // the sixth are dropped.
            if (filtered.element >= 6) return@collect
            filtered.element++
            send = true
        }
        // Other readings are journaled only while the anchor count is 0 or 5, because it never
        // goes past 6.
        if (!send && filtered.element % 5 != 0L) return@collect
        counted.element++
        FlavorGate.journal(
            "speed_poll",
            JSONObject()
                .put("out", counted.element)
                .put("filtered", filtered.element)
                .put("last", it[1])
                .put("anchor", send)
        )
    }
}
