package app.sync

import android.view.Menu
import android.view.MenuItem
import app.action.ActionHandler
import app.chart.ChartRange
import app.chart.ChartStyle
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
import java.util.Collections
import java.util.LinkedHashMap
import org.json.JSONArray

class RequestHolder private constructor(
    val kind: Int,
    val payload: Any?,
    var method: Any?,
    var headers: Any?,
    var body: Any?,
    var tags: Any?,
    var extra: Any?,
) {
    /** Kind 2 (SignalReader's since-last-charge cache): the cached summary, held last. */
    val result: Any? get() = extra

    /** Kind 2: the hybrid share computed from the cached trip list. */
    val scaleFactor: Any? get() = method

    /** Kind 3 (native crash report): the signal, held first. */
    val signal: Any? get() = payload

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
        primary: List<*>?,
        secondary: List<*>?,
        tertiary: List<*>?,
        style: ChartStyle?,
        value: Double?,
        range: ChartRange?
    ) : this(2, primary, value, secondary, tertiary, style, range)

    constructor(
        view: PanelView?,
        state: PanelState?,
        transferConfig: TransferConfig?,
        panelConfig: PanelConfig?,
        handler: ActionHandler?
    ) : this(1, view, state, transferConfig, panelConfig, handler, null)

    constructor(task: ActionTask?) : this(5, task, Bounds.DEFAULT, null, null, null, null)

    constructor(
        array: JSONArray?,
        first: Double?,
        second: Double?,
        third: Double?,
        fourth: Double?,
        fifth: Double?
    ) : this(0, array, first, second, third, fourth, fifth)

    constructor(
        first: String?,
        second: String?,
        third: String?,
        fourth: String?,
        fifth: String?,
        list: ArrayList<*>?
    ) : this(3, first, second, third, fourth, fifth, Collections.unmodifiableList(list))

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
