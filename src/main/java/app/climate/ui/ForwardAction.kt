/*
 * Wraps one call to MenuActions.forwardMenu as a no-argument callback, passing all thirteen
 * captured values in constructor order so forwardMenu works on the same Ref holders the caller
 * shares.
 */
package app.climate.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ForwardAction(
    val refG: Ref.ObjectRef<*>,
    val refH: Ref.ObjectRef<*>,
    val uiState: UiStateHolder,
    val scale: Float,
    val scope: CoroutineScope,
    val refL: Ref.ObjectRef<*>,
    val refM: Ref.ObjectRef<*>,
    val refN: Ref.ObjectRef<*>,
    val refO: Ref.ObjectRef<*>,
    val refP: Ref.ObjectRef<*>,
    val refQ: Ref.IntRef,
    val refR: Ref.ObjectRef<*>,
    val refS: Ref.BooleanRef,
) : () -> Unit {


    override fun invoke() {
        MenuActions.forwardMenu(this.refG, this.refH, this.uiState, this.scale, this.scope, this.refL, this.refM, this.refN, this.refO, this.refP, this.refQ, this.refR, this.refS)
    }
}
