package disposables

import androidx.compose.runtime.DisposableEffectResult
import app.recording.StorageCleaner
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.gosterge.ViewState2
import java.io.File

/**
 * A screen effect's result, undoing what the effect took by [kind]: 4 gives the recording file
 * back to StorageCleaner, 5 drops the embedded projection view's hold on the gauge helper.
 */
class ScreenDisposable(private val target: Any, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            4 -> StorageCleaner.release(target as File)
            5 -> if ((target as ViewState2).embedded) GaugeAssistController.setInUse(false)
        }
    }
}
