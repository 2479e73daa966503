package app.recording

import android.content.Context
import app.lazy.AppUtils
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A model file is written whole under its name (downloadModelFile renames a finished ".part" into
 * place, importUri writes through it too), so a non-empty file is a usable model.
 */
internal fun isModelFileValid(file: File): Boolean = file.isFile && file.length() > 0L

/** The sentry's detection model as the screens see it (ContentLocal.models). */
object SentryModels {
    private val readyState = MutableStateFlow(false)

    /** True once the model file is in place (AppUtils.getModelFile). */
    val ready: StateFlow<Boolean> = readyState.asStateFlow()

    /** Reads the model file's state again (after loading the settings, or after a download or import). */
    fun refresh(context: Context) {
        readyState.value = isModelFileValid(AppUtils.getModelFile(context))
    }
}
