package app.compose.ops

import app.cache.AppState2
import app.cache.ApplyState
import app.cache.PostContinuation
import app.transfer.ClipPage
import editor.OpArgReader

/**
 * Notifies the applier's current node through its lifecycle callback.
 */
internal object NodeLifecycleOp : ApplierOp() {
    override fun execute(
        reader: OpArgReader,
        applier: ClipPage,
        rememberManager: PostContinuation,
        state: ApplyState,
    ) {
        // Takes no parameters; the cast throws if the current node is not AppState2.
        val applier2 = applier.currentNode() as AppState2
        applier2.onNodeUsed()
    }
}
