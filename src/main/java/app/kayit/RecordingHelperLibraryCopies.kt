// Library copies kept out of the build (listed in build-excludes.txt and the README): the members R8 merged into
// RecordingHelper from libraries. Compose foundation's text-field mouse selection observer (D.m_2: press/drag/up with
// the selection manager D.E0_2, the adjustment D.u_2 and the handle state ui.P_2) and emoji2-compose's font load state
// (j1.g_2 EmojiCompat, L0.*, c1.a_2). No app code reaches them: no RecordingHelper is built over a selection manager,
// and nothing calls fontLoadState. RecordingHelper keeps the app's kinds.
package app.kayit

import androidx.compose.foundation.text.selection.TextFieldSelectionManager as E0_2
import androidx.compose.foundation.text.selection.MouseSelectionObserver as m_2
import androidx.compose.foundation.text.selection.SelectionAdjustment as u_2
import K.W_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import java.util.Arrays
import java.util.concurrent.locks.ReadWriteLock
import androidx.compose.foundation.text.HandleState as P_2

class RecordingHelperLibraryCopies(val type: Int, var value: Any?) : m_2 {

    fun fontLoadState(): State<Any?> {
        val compat = j1.g_2.a()
        val state: State<Any?>
        if (compat.b() == 1) {
            state = L0.k_2(true)
        } else {
            val loaded: MutableState<Any?> = K.d_2.Q(false, W_2.l)
            val callback = L0.g_2(loaded, this)
            (compat.a as ReadWriteLock).writeLock().lock()
            try {
                // The check of compat.c and the queueing happen under one write lock, and when c
                // is 1 or 2 the callback is posted to compat.d at once instead of waiting.
                if (compat.c != 1 && compat.c != 2) {
                    compat.b.add(callback)
                } else {
                    val handler = compat.d
                    val loadState = compat.c
                    handler.post(c1.a_2(Arrays.asList(callback), loadState, null))
                }
            } finally {
                (compat.a as ReadWriteLock).writeLock().unlock()
            }
            state = loaded
        }
        return state
    }

    override fun b(position: Long, adjustment: u_2): Boolean {
        val manager = value as E0_2
        if (manager.h() && manager.j().a.a.length != 0) {
            val state = manager.d
            if (state != null && state.d() != null) {
                manager.j?.b()
                // Pressing records the anchor position and resets r to -1 before the first update;
                // dragging in d updates without moving the anchor.
                manager.m = position
                manager.r = -1
                manager.f(true)
                updateMouseSelection(manager.j(), manager.m, true, adjustment)
                return true
            }
        }
        return false
    }

    override fun c() {}

    override fun d(position: Long, adjustment: u_2): Boolean {
        val manager = value as E0_2
        if (manager.h() && manager.j().a.a.length != 0) {
            val state = manager.d
            if (state != null && state.d() != null) {
                updateMouseSelection(manager.j(), position, false, adjustment)
                return true
            }
        }
        return false
    }

    fun updateMouseSelection(textValue: androidx.compose.ui.text.input.TextFieldValue, position: Long, isStartOfSelection: Boolean, adjustment: u_2) {
        val handleState = if (D0.K_2.b(E0_2.a(value as E0_2, textValue, position, isStartOfSelection, false, adjustment, false))) {
            P_2.Cursor
        } else {
            P_2.Selection
        }
        (value as E0_2).n(handleState)
    }

}
