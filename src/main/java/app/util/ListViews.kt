package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault

/** Lists of the compiled screens. */
object ListViews {
    /**
     * LazyColumn in its compiled form: modifier (bit 0), state (1), contentPadding (2), reverseLayout (3),
     * verticalArrangement (4), horizontalAlignment (5), flingBehavior (6: the library's), userScrollEnabled
     * (7: true) and the list content (a LazyListScope function).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun lazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: Any?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        val body = content as LazyListScope.() -> Unit
        val reverse = !defaults.isDefault(3) && reverseLayout
        val arrangement = if (defaults.isDefault(4) || verticalArrangement == null) {
            if (reverse) Arrangement.Bottom else Arrangement.Top
        } else verticalArrangement
        val listModifier = if (defaults.isDefault(0)) Modifier else modifier ?: Modifier
        val padding = if (defaults.isDefault(2)) PaddingValues(0.dp) else contentPadding ?: PaddingValues(0.dp)
        val align = if (defaults.isDefault(5)) Alignment.Start else horizontalAlignment ?: Alignment.Start
        val scroll = defaults.isDefault(7) || userScrollEnabled
        if (!defaults.isDefault(1) && state != null) {
            LazyColumn(listModifier, state, padding, reverse, arrangement, align, userScrollEnabled = scroll, content = body)
        } else {
            LazyColumn(listModifier, contentPadding = padding, reverseLayout = reverse, verticalArrangement = arrangement,
                horizontalAlignment = align, userScrollEnabled = scroll, content = body)
        }
    }
}
