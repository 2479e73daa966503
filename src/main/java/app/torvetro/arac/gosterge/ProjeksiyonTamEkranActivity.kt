/*
 * Full-screen projection view showing MidLayout centred inside DashboardContent. onStart finishes
 * at once when the licence is invalid, the app is locked or the source is not allowed; otherwise
 * it marks the helper in use and starts watchProjection in the lifecycle scope. onStop cancels
 * that job and clears the in-use mark.
 */
package app.torvetro.arac.gosterge

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import app.ui2.DashboardContent
import app.torvetro.arac.lisans.LisansYoneticisi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.pinlock.AppLock

internal class ProjeksiyonTamEkranActivity : ComponentActivity() {

    var collectJob: Job? = null
    /**
     * Records that setInUse(true) was called, so onStop calls setInUse(false) only after a
     * successful start.
     */
    var projectionActive = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            DashboardContent {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    MidLayout()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, not only creation, so returning to the screen after a lock or
        // licence change closes it.
        if (!LisansYoneticisi.durum.value.type.isValid() || AppLock.locked.value) {
            finish()
            return
        }
        val state = ProjectionManager2.projectionStateHolder.value
        if (!state.isSourceAllowed) {
            finish()
            return
        }
        val src = ProjectionManager2.projectionStateHolder.value.source
        GaugeAssistController.setInUse(true)
        projectionActive = true
        // Cancelled in onStop; the lifecycle scope also ends it when the activity is destroyed.
        collectJob = lifecycleScope.launch {
            watchProjection(src, this@ProjeksiyonTamEkranActivity)
        }
    }

    override fun onStop() {
        collectJob?.cancel()
        collectJob = null
        if (projectionActive) {
            GaugeAssistController.setInUse(false)
            projectionActive = false
            ProjectionManager2.scope.launch {
            }
        }
        super.onStop()
    }

    companion object {
        /** The display this screen opens on (launchProjectionScreen: display 0); LaunchAppCoroutine reads it. */
        const val DEFAULT_FLAG: Int = 0

        /** Opens this screen on display 0 (DeviceDiagnostics.launchProjectionScreen); false without a context. */
        fun launchProjectionScreen(c: Context?): Boolean = c != null && DeviceDiagnostics.launchProjectionScreen(c)
    }
}
