package history

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One row of the history list: what happened ([title], optional [detail]), when ([timestamp], ms),
 * the icon of its [kind], and whether the row offers an action ([hasAction]).
 * Written from the history list's reads; nothing in the tree shows who records the entries.
 */
data class HistoryEntry(
    val kind: String,
    val title: String,
    val detail: String?,
    val timestamp: Long,
    val icon: ImageVector?,
    val hasAction: Boolean,
) {
    init {
        HistoryKinds.register(kind)
    }
}
