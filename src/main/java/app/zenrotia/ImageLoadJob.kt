package app.zenrotia

import K.c0_2
import K.d0
import app.trip.DigitalTwin
import app.ui2.CameraStateActions
import kotlinx.coroutines.flow.collectLatest

/**
 * Each new snapshot cancels the running expiry loop; on exit the output resets to an empty
 * DigitalTwin.
 */
internal suspend fun imageLoadJob(
    output: c0_2<DigitalTwin>,
    firstSource: c0_2<MeasurementSource?>,
    secondSource: c0_2<MeasurementSource?>,
    thirdSource: c0_2<MeasurementSource?>,
) = try { d0(CameraStateActions(10,firstSource,secondSource,thirdSource)).collectLatest { snapshot -> cacheExpiry(snapshot, output) } } finally { output.value = DigitalTwin() }
