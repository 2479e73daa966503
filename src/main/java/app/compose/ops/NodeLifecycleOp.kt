/*
 * Takes no parameters and calls onNodeUsed on the node the applier currently points at.
 */
package app.compose.ops

import app.cache.AppState2
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.Applier
import androidx.compose.runtime.composer.gapbuffer.changelist.Operations.OpIterator

/**
 * Notifies the applier's current node through its lifecycle callback.
 */
internal object NodeLifecycleOp : ApplierOp() {
    override fun execute(
        reader: OpIterator,
        applier: Applier<Any?>,
        rememberManager: SlotWriter,
        state: RememberManager,
    ) {
        // The cast throws when the current node is not an AppState2, including when it is null.
        val applier2 = applier.currentNode() as AppState2
        applier2.onNodeUsed()
    }
}
