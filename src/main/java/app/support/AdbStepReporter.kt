/*
 * Keeps the most recent step in a state flow that observers read through the read-only view, and
 * posts a telemetry event carrying the step's number each time a step is reported.
 */
package app.support

import app.telemetry.RecognitionUploader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object AdbStepReporter {
    val mevcutAdimKaynagi = MutableStateFlow<ChannelCloser?>(null)
    val mevcutAdim: StateFlow<ChannelCloser?> = mevcutAdimKaynagi.asStateFlow()
    fun reportStep(adim: ChannelCloser) {
        // The step is published before the event is posted, so observers see it even if posting
        // throws.
        mevcutAdimKaynagi.value = adim
        RecognitionUploader.postEvent("yardimci.adbAdim", "yardimci", "bilgi", hash = "sl7Kurulum", zarfMesaj = "n=${adim.numara}")
    }

    /** The step callback's name (SemanticsLambda2 kind 4) for [reportStep]. */
    fun report(adim: AdbStep) = reportStep(adim)
}
