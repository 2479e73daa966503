package app.actions

import app.trip.CarSnapshot
import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.arac.byd.CamKontrolu
import app.torvetro.arac.byd.GucOlayi
import app.torvetro.arac.gosterge.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that converts each received value according to [caseIndex]
 * and emits the result to [delegate].
 */
internal class TelemetryMapper(
    private val delegate: FlowCollector<Any?>,
    private val caseIndex: Int,
) : FlowCollector<Any?> {

    /** [emit] under the names its compiled state objects re-enter (SendContinuation, ErrorModel). */
    suspend fun send(input: Any?) = emit(input)

    suspend fun mapError(input: Any?) = emit(input)

    /**
     * An input of the wrong type throws ClassCastException; any caseIndex outside 0..7 takes the
     * window branch.
     */
    override suspend fun emit(input: Any?) {
        when (caseIndex) {
            0 -> delegate.emit((input as ConnectionState).connected)
            1 -> delegate.emit((input as CarSnapshot?)?.gearboxAutoMode()?.code)
            2 -> delegate.emit(Unit)
            // Doubles and rounds half up, so 3.3 kW emits 7 and 1.25 kW emits 3; a null event
            // emits null.
            3 -> delegate.emit((input as GucOlayi.Canli?)?.let { Math.round(it.kw * 2f) })
            4 -> delegate.emit((input as ConnectionState).connected)
            5 -> delegate.emit((input as CarSnapshot?)?.gearboxAutoMode()?.code)
            6 -> delegate.emit((input as AracYetenekProfili).platform)
            7 -> delegate.emit((input as CarSnapshot?)?.readValue("bodywork.getPowerLevel")?.toInt())
            else -> {
                // A null snapshot still emits every window, each paired as null to null.
                val snap = input as CarSnapshot?
                // Per window: the percentage if it lies within 0..100, paired with its measureTimes entry.
                delegate.emit(
                    CamKontrolu.Cam.entries.associateWith { cam ->
                        snap?.readValue(cam.yuzdeKimligi)?.takeIf { it in 0.0..100.0 }?.toInt() to
                            snap?.measureTimes?.get(cam.yuzdeKimligi)
                    },
                )
            }
        }
    }

    /** [emit] under the name its suspension frames (ResultContinuation, RetryContinuation ...) call. */
    suspend fun map(input: Any?) = emit(input)
}
