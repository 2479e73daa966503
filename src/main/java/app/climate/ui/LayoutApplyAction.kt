/*
 * Binds a fixed set of shared references and settings into a one-argument function. A caller
 * holding only a LayoutChoice can then run MenuActions.applyLayout with everything else already
 * supplied.
 */
package app.climate.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class LayoutApplyAction(
    val stateRef: Ref.ObjectRef<*>,
    val context: Context,
    val viewRef: Ref.ObjectRef<*>,
    val layoutRef: Ref.ObjectRef<*>,
    val expandedFlag: Ref.BooleanRef,
    val scope: CoroutineScope,
    val menuRef: Ref.ObjectRef<*>,
    val popupRef: Ref.ObjectRef<*>,
    val anchorRef: Ref.ObjectRef<*>,
    val config: Formulas,
    val editFlag: Ref.BooleanRef,
    val selectionRef: Ref.ObjectRef<*>,
    val scale: Float,
    val positionRef: Ref.IntRef,
    val dragRef: Ref.ObjectRef<*>,
    val dragFlag: Ref.BooleanRef
) : (LayoutChoice) -> Unit {
    /**
     * Passes each captured value through unchanged, in constructor order, and appends the chosen
     * layout last.
     */
    override fun invoke(choice: LayoutChoice) {
        MenuActions.applyLayout(
            stateRef,
            context,
            viewRef,
            layoutRef,
            expandedFlag,
            scope,
            menuRef,
            popupRef,
            anchorRef,
            config,
            editFlag,
            selectionRef,
            scale,
            positionRef,
            dragRef,
            dragFlag,
            choice
        )
    }
}
