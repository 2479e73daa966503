package app.support

import app.telemetry.RecognitionUploader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object AdbStepReporter {
    val mevcutAdimKaynagi = MutableStateFlow<ChannelCloser?>(null)
    val mevcutAdim: StateFlow<ChannelCloser?> = mevcutAdimKaynagi.asStateFlow()
    fun reportStep(adim: ChannelCloser) {
        // The step is set before publishing, so mevcutAdim reflects it even if publishing throws.
        mevcutAdimKaynagi.value = adim
        RecognitionUploader.yayinla(
            yol = "yardimci.adbAdim",
            grup = "yardimci",
            seviye = "bilgi",
            baglam = "sl7Kurulum",
            notu = "n=${adim.numara}",
        )
    }
}
