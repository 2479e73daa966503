/*
 * Runs imageLoadJob only while the owner's lifecycle is RESUMED.
 */
package app.zenrotia

import androidx.compose.runtime.MutableState
import app.trip.DigitalTwin
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * Leaving RESUMED cancels the block, so imageLoadJob's finally clears output; it restarts on
 * return, and this call suspends until the lifecycle is destroyed.
 */
internal suspend fun lifecycleLoadJob(
    owner: LifecycleOwner,
    output: MutableState<DigitalTwin>,
    firstSource: MutableState<MeasurementSource?>,
    secondSource: MutableState<MeasurementSource?>,
    thirdSource: MutableState<MeasurementSource?>,
) = owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { imageLoadJob(output, firstSource, secondSource, thirdSource) }
