package app.transfer

import android.content.Context
import android.net.Uri
import app.climate.ui.ClimateController
import app.torvetro.arac.byd.KlimaYonKurali

/**
 * A task its holder runs later, once; [kind] picks what it does with its two values.
 * 1: the preview's stop hook (the preview session ref, the preview controller): ends the running preview.
 * 9: tap on an air outlet of the climate card (controller, outlet).
 * 19: opens the picked model file's stream (context, content uri) for the model import.
 */
class PendingTask(private val first: Any?, private val second: Any?, private val kind: Int) : Function0<Any?>, PlaybackListener {

    constructor(first: Any?, kind: Int, second: Any?) : this(first, second, kind)

    override fun invoke(): Any? = when (kind) {
        9 -> {
            (first as ClimateController).selectOutlet(second as KlimaYonKurali.Cikis)
            Unit
        }
        1 -> {
            // The preview's stop hook: the recorder gate takes the camera back, so the running
            // preview (if it is still this hook's) ends as busy.
            val controller = second as PlaybackController2
            synchronized(controller) {
                val session = (first as kotlin.jvm.internal.Ref.ObjectRef<*>).element as PlaybackState2?
                if (session != null && controller.current === session) {
                    PlaybackController2.finish(session, "mesgul")
                }
            }
            Unit
        }
        19 -> (first as Context).contentResolver.openInputStream(second as Uri)
        else -> throw IllegalStateException("PendingTask kind $kind")
    }
}
