package app.compose.ops

import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import app.lazy.AppUtils
import androidx.compose.runtime.Applier
import androidx.compose.runtime.composer.gapbuffer.changelist.Operations.OpIterator

/**
 * Hands each node of the given array to the applier, in order.
 *
 *  Parameter 0: The array of nodes
 */
internal object InsertNodesOp : ApplierOp(objectCount = 1) {
    override fun execute(
        reader: OpIterator,
        applier: Applier<Any?>,
        rememberManager: SlotWriter,
        state: RememberManager,
    ) {
        // The cast throws if parameter 0 is not an array; an empty array does nothing.
        val nodes = reader.getObject(0) as Array<*>
        for (node in nodes) {
            applier.enterNode(node)
        }
    }

    override fun objectParameterName(i: Int): String {
        // Only index 0 has a name; others use the default label.
        return if (AppUtils.intEquals(i, 0)) "nodes" else super.objectParameterName(i)
    }
}
