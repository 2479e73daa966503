package recording

import android.content.Context
import app.recording.CameraKarmaStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The karma section's launch effect: reads the composite camera's last launch back from its store
 * (CameraKarmaStore.restore), so the note shows it. [completion] is the compiled form's continuation
 * slot (unused: the effect does not suspend).
 */
class KarmaCheckEffect(private val context: Context, private val completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        CameraKarmaStore.restore(context)
        return Unit
    }
}
