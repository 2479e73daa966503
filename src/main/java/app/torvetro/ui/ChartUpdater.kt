/*
 * Builds three handlers and passes them, with the pointer scope and p.e_2.j, to p.L_2.f, and run
 * suspends until that call returns. StateConsumerAction and DragOffsetHandler share stateOut,
 * while ValueSetter and DragOffsetHandler share labelOut.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/** Sürükleme hareketlerini dinler; başlangıç, bitiş ve sürükleme işleyicilerini bağlar. */
class ChartUpdater(
    private val producer: (Any?) -> Any?,
    private val stateOut: MutableState<Any?>,
    private val dataSource: AutomationHost,
    private val labelOut: MutableState<Any?>,
    private val minY: Float,
    private val maxY: Float,
) {
    suspend fun run(scope: PointerInputScope) {
        val stage = StateConsumerAction(producer, stateOut, 2)
        val valueSetter = ValueSetter(dataSource, labelOut, 0)
        val dragOffsetHandler = DragOffsetHandler(minY, maxY, stateOut, labelOut)
        p.L_2.f(scope, p.e_2.j, stage, valueSetter, dragOffsetHandler)
    }
}
