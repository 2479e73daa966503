package app.recording

import android.content.Context

/** What the clip transfer job does while the cloud has no job for it (KlipTransferJob). */
object ClipIdle {
    /** Shows the transfer as idle ("kapali", no offset or size) once no job is pending. */
    @Suppress("UNUSED_PARAMETER")
    fun onIdle(context: Context) {
        if (ClipTransferState.progress.value != ClipTransferState()) ClipTransferState.reset()
    }
}
