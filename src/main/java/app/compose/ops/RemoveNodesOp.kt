package app.compose.ops

import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.isNode
import androidx.compose.runtime.Applier
import androidx.compose.runtime.composer.gapbuffer.changelist.Operations.OpIterator

/**
 *  Walks the slot writer up towards the root group, telling the applier to leave every
 *  node group passed on the way, then closes the current group.
 */
internal object RemoveNodesOp : ApplierOp() {
    override fun execute(
        reader: OpIterator,
        applier: Applier<Any?>,
        rememberManager: SlotWriter,
        state: RememberManager,
    ) {
        while (true) {
            // Stops at the root group, or at a negative parent while inserts are pending.
            if ((rememberManager.parent < 0 && rememberManager.insertCount > 0) || rememberManager.parent == 0) break
            rememberManager.skipToGroupEnd()
            val groupAddress = rememberManager.parent
            // Only node groups get leaveNode, keeping the applier's depth in step with the node
            // groups closed.
            if (isNode(rememberManager.groupIndexToAddress(groupAddress), rememberManager.groups)) {
                applier.leaveNode()
            }
            rememberManager.endGroup()
        }
        // Closes the group the walk stopped on.
        rememberManager.endGroup()
    }
}
