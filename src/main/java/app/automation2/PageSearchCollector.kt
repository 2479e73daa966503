/*
 * Hands a pointer input scope to p.L_2.f, along with four handler objects built from the
 * constructor values. The same results state goes to all four handlers, and the query state goes
 * to the first two, so these handlers share those state objects.
 */
package app.automation2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.recording.MotionArea
import app.torvetro.ui.DragOffsetHandler
import app.torvetro.ui.GaugeStateUpdater

class PageSearchCollector(private val pageIndex: Int, private val query: MutableState<String>, private val results: MutableState<Any?>, private val context: Context, private val width: Float, private val height: Float, private val layout: MotionArea) {
    suspend fun collect(receiver: PointerInputScope) {
        p.L_2.f(
            receiver, GaugeStateUpdater(
                pageIndex, query, results, 2
            ), AppInstallChecker(results, pageIndex, query, context), FlagToggle(results, 9), DragOffsetHandler(
                width, height, layout, results, 1
            )
        )
    }
}
