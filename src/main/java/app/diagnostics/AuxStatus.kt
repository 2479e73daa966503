package app.diagnostics

import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.servis.TorvetroErisimServisi

/** The app's helper processes in one short report field. */
object AuxStatus {
    /** "y1"/"y0": the cluster helper connected or not; "e1"/"e0": the accessibility service connected or not. */
    fun summary(): String {
        val yardimci = runCatching { GaugeAssistController.helperStateFlow.value.connected }.getOrDefault(false)
        val erisim = TorvetroErisimServisi.connected
        return "y${if (yardimci) 1 else 0}/e${if (erisim) 1 else 0}"
    }
}
