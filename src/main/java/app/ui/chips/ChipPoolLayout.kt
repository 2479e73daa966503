package app.ui.chips

import android.content.Context
import android.view.ViewGroup
import app.kayit.TextStateHolder
import app.torvetro.arac.R

/**
 * Sabit boyutlu bir havuzdan görünmez host View'lar dağıtan düzen.
 *
 *  - [activeViews]: oluşturulup düzene eklenmiş tüm View'lar.
 *  - [idleViews]: henüz hiçbir istemciye atanmamış View'lar.
 *  - [cache]: istemci → View ve View → istemci eşlemeleri.
 *  - [nextIndex]: havuz dolduğunda yeniden atanacak View'ın dairesel sırası.
 *
 * Kendisi ölçüm ve yerleşim yapmaz.
 */
class ChipPoolLayout(context: Context) : ViewGroup(context) {

    val poolSize = 5
    val activeViews = ArrayList<ConnectionCallback>()
    val idleViews = ArrayList<ConnectionCallback>()
    val cache = TextStateHolder(9)
    var nextIndex = 0

    init {
        clipChildren = false
        val first = ConnectionCallback(context)
        addView(first)
        activeViews.add(first)
        // The first view is registered as both active and idle, so the first client gets it
        // without eviction. nextIndex starts at 1 because index 0 already exists.
        idleViews.add(first)
        nextIndex = 1
        setTag(R.id.tag_root_squiggly_listener, true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Hiçbir şey ölçmeyiz; 0x0.
        setMeasuredDimension(0, 0)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // İçindeki View'lar yerleştirilmez.
    }

    /**
     * Layout requests are swallowed here, so changes in child views never trigger a layout pass
     * further up the tree.
     */
    override fun requestLayout() {
        // Bilerek boş: ebeveyne düzen isteği iletilmez.
    }

    fun obtainView(chainNode: ViewHostClient): ConnectionCallback {
        val m = cache
        @Suppress("UNCHECKED_CAST") val value = m.value as HashMap<ViewHostClient, ConnectionCallback>
        @Suppress("UNCHECKED_CAST") val state = m.state as HashMap<ConnectionCallback, ViewHostClient>
        // A client that already holds a view gets the same view back.
        value[chainNode]?.let { return it }

        val view: ConnectionCallback =
            (if (idleViews.isEmpty()) {
                null
            } else {
                idleViews.removeAt(0)
            }) ?: run {
                // The pool grows until every slot is created, then reuses slots round-robin.
                val picked = if (nextIndex > activeViews.lastIndex) {
                    ConnectionCallback(context).also {
                        addView(it)
                        activeViews.add(it)
                    }
                } else {
                    val v = activeViews[nextIndex]
                    // A reused view is released by its old client, unmapped in both directions and
                    // reset before the new client gets it.
                    state[v]?.let { oldChainNode ->
                        oldChainNode.releaseView()
                        value[oldChainNode]?.let { state.remove(it) }
                        value.remove(oldChainNode)
                        v.reset()
                    }
                    v
                }
                // With poolSize 5, indices go 0,1,2,3,4,0, so at most 5 views are created.
                if (nextIndex < poolSize - 1) nextIndex++ else nextIndex = 0
                picked
            }

        value[chainNode] = view
        state[view] = chainNode
        return view
    }
}
