/*
 * A flow collector whose behaviour depends on which constructor built it. The context-only form
 * ignores each value and reloads artwork. The scope form passes each dashcam and device status
 * pair to the record guard.
 */
package app.dashboard

import android.content.Context
import app.recording.DashcamStatus
import app.recording.DeviceStatus
import app.recording.RecordGuard
import app.support.DiagnosticLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ContextCollector private constructor(private val kind: Int, private val context: Context) : FlowCollector<Any?> {

    constructor(scope: CoroutineScope, context: Context) : this(1, context)

    constructor(context: Context) : this(0, context)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> ArtworkLoader.load(
                context,
                CameraHandle.buildState(context, null, null)
            )
            else -> {
                val (dash, dev) = value as Pair<DashcamStatus, DeviceStatus>
                // Failures in the record-state update are logged and swallowed, so later emissions
                // still arrive; the cast above sits outside this guard.
                runCatching { RecordGuard.updateRecordState(context, dash, dev) }
                    .onFailure { DiagnosticLog.hataKaydet("kayitUyarisi", it) }
            }
        }
    }
}
