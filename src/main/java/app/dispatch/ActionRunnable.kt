package app.dispatch

import B1.l_2
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry.CallbackAndContract
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Runnable whose work is chosen by [kind].
 */
class ActionRunnable(val owner: Any?, val requestCode: Int, val payload: Any?, val kind: Int) : Runnable {

    /**
     * This constructor always selects kind 0.
     */
    constructor(owner: l_2.a_2, payload: l_2, requestCode: Int) : this(owner, requestCode, payload, 0)

    override fun run() {
        when (kind) {
            0 -> l_2.a_2.c(owner as l_2.a_2, payload as l_2, requestCode)
            1 -> {
                val registry = owner as b.j_2
                val value = (payload as e1.h_2).h as Serializable?
                val key = registry.a.get(requestCode) as String?
                if (key != null) {
                    val entry = registry.e_4.get(key) as CallbackAndContract?
                    if (entry == null || entry.a == null) {
                        registry.g.remove(key)
                        registry.f.put(key, value)
                    } else {
                        val callback = entry.a
                        // The callback fires only if the key was still pending, so each pending
                        // key delivers at most once.
                        if (registry.d.remove(key)) callback.g(value)
                    }
                }
            }
            // A send failure is reported as RESULT_CANCELED, with the exception attached as an
            // extra.
            2 -> (owner as b.j_2).a(
                requestCode, Activity.RESULT_CANCELED,
                Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        payload as IntentSender.SendIntentException,
                    )
            )
            3 -> t1.r_2.a(owner as CopyOnWriteArraySet<*>, requestCode, payload as t1.r_2.a_2)
            else -> (owner as u2.a_2).b.c(requestCode, payload as Serializable?)
        }
    }
}
