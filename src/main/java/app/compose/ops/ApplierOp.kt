package app.compose.ops

import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.Applier
import androidx.compose.runtime.composer.gapbuffer.changelist.Operations.OpIterator

/**
 * A step applied to the node tree through the applier. Subclasses read their parameters
 * from the reader passed to [execute].
 */
internal abstract class ApplierOp(
    // Number of int parameters the op takes.
    internal val intCount: Int = 0,
    // Number of object parameters the op takes.
    internal val objectCount: Int = 0
) {
    /**
     * Implementations read their parameters by index from reader.
     */
    abstract fun execute(
        reader: OpIterator,
        applier: Applier<Any?>,
        rememberManager: SlotWriter,
        state: RememberManager,
    )

    /**
     * Default label for indexes a subclass does not name.
     */
    open fun intParameterName(i: Int): String = "IntParameter($i)"

    open fun objectParameterName(i: Int): String = "ObjectParameter($i)"

    /**
     * Prints the class's simple name, or empty when it has none.
     */
    final override fun toString(): String {
        return this::class.simpleName ?: ""
    }
}
