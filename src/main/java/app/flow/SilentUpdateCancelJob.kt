package app.flow

import android.content.Context
import app.torvetro.arac.guncelleme.adb.AdbAnahtari
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The job run when silent update ("sessizGuncelleme") is switched off, on the I/O pool: silent installs
 * go through the car's local adb with the app's own key, so that key file is deleted and the car's
 * approval lapses with it; switching silent update on again asks for a new approval. [completion] is
 * the compiled form's continuation slot (unused: the job does not suspend).
 */
class SilentUpdateCancelJob(private val context: Context, private val completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        AdbAnahtari.sil(context)
        return Unit
    }
}
