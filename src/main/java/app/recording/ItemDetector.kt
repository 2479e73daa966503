package app.recording

import kotlinx.coroutines.sync.Mutex

/** The sentry's object detector model (AppUtils.getModelFile). */
object ItemDetector {
    /** Held while the model file is checked or written (ModelDownloadTask), so one writer runs at a time. */
    @JvmField
    val modelMutex = Mutex()
}

/** Importing a model from a file (importUri) writes the same model file, so it takes the same lock. */
object ModelImport {
    val mutex: Mutex get() = ItemDetector.modelMutex
}
