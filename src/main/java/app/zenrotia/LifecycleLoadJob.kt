package app.zenrotia

import K.c0_2
import app.trip.DigitalTwin
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs only while RESUMED; leaving that state cancels the job, which resets the output, and
 * resuming restarts it.
 */
internal suspend fun lifecycleLoadJob(
    owner: LifecycleOwner,
    output: c0_2<DigitalTwin>,
    firstSource: c0_2<MeasurementSource?>,
    secondSource: c0_2<MeasurementSource?>,
    thirdSource: c0_2<MeasurementSource?>,
) = owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { imageLoadJob(output, firstSource, secondSource, thirdSource) }
