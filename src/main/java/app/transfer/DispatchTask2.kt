package app.transfer

import android.view.MotionEvent
import android.view.View
import app.dashboard.DialPacket
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Runnable whose work is picked by [kind]; [owner] and [arg] must have the types that kind casts to.
 * 1 hands a touch event to the view held in the reference, 3 writes the dial state to the dial
 * frame file, 7 stops a view's posted runnable; the named form runs a generator.
 */
class DispatchTask2(private val owner: Any?, private val kind: Int, private val arg: Any?) : Runnable {
    constructor(name: String, generator: () -> Any?) : this(name, -1, generator)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            1 -> (owner as Ref.ObjectRef<View?>).element?.dispatchTouchEvent(arg as MotionEvent)
            // The dial process reads this file once at start to draw before the live state arrives.
            3 -> File(owner as File, "kadran-cerceve.json").writeText((arg as DialPacket).toJson().toString())
            7 -> (owner as View).removeCallbacks(arg as Runnable)
            else -> (arg as () -> Any?).invoke()
        }
    }
}
