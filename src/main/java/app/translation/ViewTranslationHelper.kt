/*
 * Connects semantics nodes to the platform view translation API in both directions.
 * buildTranslationRequests reads each requested node's text and emits one ViewTranslationRequest
 * per node through the consumer, and applyTranslations takes responses keyed by the same ids and
 * feeds each translated string to that node's text action. applyTranslationsSafely is the entry
 * point for responses on any thread: it returns early below API 31, otherwise runs the update
 * directly on the main thread or posts it to the view.
 */
package app.translation

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import androidx.annotation.RequiresApi
import androidx.compose.ui.text.AnnotatedString
import scrollcapture.ScrollCaptureApi
import semantics.DefaultLists
import semantics.FunctionHolder
import semantics.NodeAction
import app.transfer.DispatchTask2
import java.util.function.Consumer

/** Passes node text to the view translation API and hands translated text back to the nodes. */
internal object ViewTranslationHelper {

    fun buildTranslationRequests(
        bridge: AccessibilityBridge,
        ids: LongArray,
        flags: IntArray,
        consumer: Consumer<ViewTranslationRequest>,
    ) {
        // Ids are truncated to Int for the node lookup, and ids with no node, no semantics node or
        // no text property are skipped, so the consumer may receive fewer requests than there are
        // ids.
        for (viewId in ids) {
            val node = bridge.currentNodes().get(viewId.toInt()) ?: continue
            val info = node.semanticsNode ?: continue
            ScrollCaptureApi.prepareTranslation()
            val req = ScrollCaptureApi.newTranslationRequest(bridge.view.autofillId, info.id)
            val textList = info.config.props[DefaultLists.text] as List<*>?
            val joined = textList?.joinToString("\n") ?: continue
            val br = TranslationRequestValue.forText(AnnotatedString(joined))
            ScrollCaptureApi.setTranslationText(req, br)
            consumer.accept(req.build())
        }
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.S)
    fun applyTranslations(bridge: AccessibilityBridge, sparse: LongSparseArray<ViewTranslationResponse>) {
        var i = 0
        while (i < sparse.size()) {
            val eid = sparse.keyAt(i)
            val res = sparse.get(eid)
            // The index advances before any continue, so a skipped entry cannot stall the loop.
            i++
            if (res == null) continue
            val translatedText = ScrollCaptureApi.textValue(res)?.text ?: continue
            val node = bridge.currentNodes().get(eid.toInt()) ?: continue
            val info = node.semanticsNode ?: continue
            @Suppress("UNCHECKED_CAST")
            val prev = info.config.props[FunctionHolder.textAction] as NodeAction<(AnnotatedString) -> Boolean>?
            prev?.action?.invoke(AnnotatedString(translatedText.toString()))
        }
    }

    /** Applies the translations on the main thread; does nothing below API 31. */
    fun applyTranslationsSafely(bridge: AccessibilityBridge, sparse: LongSparseArray<ViewTranslationResponse>) {
        if (Build.VERSION.SDK_INT < 31) return
        val onMain = Looper.getMainLooper().thread == Thread.currentThread()
        if (onMain) {
            applyTranslations(bridge, sparse)
        } else {
            bridge.view.post(DispatchTask2(bridge, 9, sparse))
        }
    }
}
