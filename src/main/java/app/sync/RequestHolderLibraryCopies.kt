// Library copies kept out of the build (listed in build-excludes.txt and the README): the members that R8 merged
// into RequestHolder from libraries: okhttp's Request (kind 4, toRequest, toString), the pieces of kinds 1 and 5, and
// Compose's text-toolbar menu items (the companion). No app code calls them under these names; RequestHolder keeps
// the app's kinds 0, 2 and 3.
package app.sync

import android.view.Menu
import android.view.MenuItem
import app.action.ActionHandler
import app.climate.util.HashCombiner
import app.content.RequestContent
import app.geometry.Bounds
import app.http.RequestHeaders
import app.http.RequestUrl
import app.panel.PanelConfig
import app.panel.PanelState
import app.panel.PanelView
import app.request.RequestDraft
import app.tasks3.ActionTask
import app.transfer.TransferConfig
import java.util.LinkedHashMap

class RequestHolderLibraryCopies private constructor(
    val kind: Int,
    val payload: Any?,
    var method: Any?,
    var headers: Any?,
    var body: Any?,
    var tags: Any?,
    var extra: Any?,
) {

    fun toRequest(): RequestDraft = RequestDraft(false).also { request ->
        request.tags = LinkedHashMap()
        request.url = payload as RequestUrl
        request.method = method as String
        request.body = body as RequestContent?
        val map = tags as Map<*, *>
        request.tags = if (map.isEmpty()) {
            LinkedHashMap()
        } else {
            map.toMutableMap()
        }
        request.headers = (headers as RequestHeaders).toBuilder()
    }

    constructor(
        url: RequestUrl,
        method: String,
        headers: RequestHeaders?,
        body: RequestContent?,
        tags: Map<*, *>?
    ) : this(4, url, method, headers, body, tags, null)

    constructor(
        view: PanelView?,
        state: PanelState?,
        transferConfig: TransferConfig?,
        panelConfig: PanelConfig?,
        handler: ActionHandler?
    ) : this(1, view, state, transferConfig, panelConfig, handler, null)

    constructor(task: ActionTask?) : this(5, task, Bounds.DEFAULT, null, null, null, null)

    override fun toString(): String = when (kind) {
        4 -> {
            StringBuilder("Request{method=").apply {
                append(method as String)
                append(", url=")
                append(payload as RequestUrl)

                val requestHeaders = headers as RequestHeaders
                if (requestHeaders.size != 0) {
                    append(", headers=[")
                    requestHeaders.forEachIndexed { index, (name, value) ->
                        if (index > 0) {
                            append(", ")
                        }
                        append(name)
                        append(':')
                        append(value)
                    }
                    append(']')
                }

                val map = tags as Map<*, *>
                if (map.isNotEmpty()) {
                    append(", tags=")
                    append(map)
                }

                append('}')
            }.toString()
        }

        else -> super.toString()
    }

    companion object {
        fun addMenuItem(i: Int, menu: Menu) {
            menu.add(0, HashCombiner.toIndex(i), HashCombiner.toIndex(i),
                when (HashCombiner.toIndex(i)) {
                    0 -> android.R.string.copy
                    1 -> android.R.string.paste
                    2 -> android.R.string.cut
                    3 -> android.R.string.selectAll
                    else -> throw NoWhenBranchMatchedException()
                }).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        fun updateMenuItem(menu: Menu, i: Int, action: (() -> Unit)?) {
            if (action != null && menu.findItem(HashCombiner.toIndex(i)) == null) {
                addMenuItem(i, menu)
            } else if (action == null && menu.findItem(HashCombiner.toIndex(i)) != null) {
                menu.removeItem(HashCombiner.toIndex(i))
            }
        }
    }
}
