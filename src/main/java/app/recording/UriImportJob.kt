/*
 * Imports a model file from a content URI into the app's model file location, reporting the start,
 * success or failure of the step.
 */
package app.recording

import android.content.Context
import android.net.Uri
import app.climate.util.downloadModelFile
import app.lazy.AppUtils
import app.recording.ErrorReporter.reportStep
import app.transfer.PendingTask
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

@Suppress("Detekt.NestedBlockDepth", "Detekt.CyclomaticComplexMethod")
internal suspend fun importUri(context: Context, uri: Uri) {
    // URI yalnızca içerik kaynaklarından kabul edilir.
    require(uri.scheme == "content") { "modelDosyasi" }

    // The shared mutex lets only one import run at a time.
    ModelImport.mutex.withLock {
        try {
            reportStep("dosya", "basla", true, null)
            val target = AppUtils.getModelFile(context)
            downloadModelFile(target, PendingTask(context, uri, 19))
            reportStep("dosya", "hazir", true, null)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            reportStep("dosya", "hata", true, error)
            throw error
        }
    }
}
