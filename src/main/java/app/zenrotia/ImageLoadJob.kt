/*
 * Turns the three measurement sources into a snapshot flow and runs cacheExpiry for the newest
 * snapshot.
 */
package app.zenrotia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.trip.DigitalTwin
import app.ui2.CameraStateActions
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels the running cacheExpiry loop when a new snapshot arrives; finally resets
 * output to an empty DigitalTwin however collection ends.
 */
internal suspend fun imageLoadJob(
    output: MutableState<DigitalTwin>,
    firstSource: MutableState<MeasurementSource?>,
    secondSource: MutableState<MeasurementSource?>,
    thirdSource: MutableState<MeasurementSource?>,
) = try { snapshotFlow(CameraStateActions(10,firstSource,secondSource,thirdSource)).collectLatest { snapshot -> cacheExpiry(snapshot, output) } } finally { output.value = DigitalTwin() }
