/*
 * Dispatches by kind to one of several lambdas. They cast a value to Int, send an info event,
 * release a MirrorView, or set a localized close description. Others return 1 for packages outside
 * the com.byd. and com.ts. prefixes and 0 otherwise, or take a pair's first value as a comparable
 * key.
 */
package app.torvetro.arac.gosterge

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.input.localize
import app.telemetry.RecognitionUploader

internal class TranslationSource(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o1: Any?): Any? = when (kind) {
        0 -> o1 as Int
        1 -> {
            RecognitionUploader.sendInfoEvent(o1 as String, "bilgi")
            Unit
        }
        2 -> {
            (o1 as MirrorView).release()
            Unit
        }
        3 -> {
            (o1 as SemanticsPropertyReceiver).contentDescription = localize("pj.tam.kapat")
            Unit
        }
        4 -> {
            val packageName = (o1 as Pair<*, *>).first as String
            if (!packageName.startsWith("com.byd.") && !packageName.startsWith("com.ts.")) 1 else 0
        }
        else -> (o1 as Pair<*, *>).first as Comparable<*>?
    }
}
