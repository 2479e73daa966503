package app.torvetro.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.recording.RecordedPart
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault

/** The recordings list's helpers. */
object ListDefaults {
    /**
     * A titled section listing [items] (one line each); a tap runs [onClick]: the summary card
     * ([app.components.SummaryCard.summarySection]) in the compiled form ListCallAction calls.
     */
    @JvmStatic
    fun listSection(changed: Int, composer: Composer, onClick: () -> Unit, title: String, items: List<String>) =
        app.components.SummaryCard.summarySection(changed, composer, onClick, title, items)

    /**
     * The video player's speed choices ([playbackSpeeds]): the player's lambdas (CounterCallback,
     * TransformEffect, TitleSyncAction) read the player file's first list under these names.
     */
    @JvmField
    val entries: List<Float> = playbackSpeeds

    @JvmField
    val items: List<Float> = playbackSpeeds

    /** Whether the player is playing: the flag held in [state] (the play/pause button's label reads it). */
    @JvmStatic
    fun isPlaying(state: State<*>): Boolean = state.value as Boolean

    /**
     * One recorded part's row in a session list (DashboardContentLambda), in its compiled form: the
     * trailing ints are the changed flags (two) and the defaults mask (bit 8 leaves [selected] false).
     * The title is the part's name; the subtitle is [label], its length (m:ss) and its place
     * ([index] + 1 of [count]). A tap runs [onSelect]; the arrows open the previous / next session
     * and show only when there is one. [onOpen] and [onRemove] are the row's other actions, shown
     * only while [showActions] is set: open (play) and remove.
     */
    @JvmStatic
    fun RecordedPartItem(
        part: RecordedPart, index: Int, count: Int, onPrevious: Function0<*>?, onNext: Function0<*>?,
        onSelect: Function0<*>?, onOpen: Function0<*>?, onRemove: Function0<*>?, selected: Boolean,
        label: String, showActions: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeWith(composer) {
        val isSelected = !defaults.isDefault(8) && selected
        val seconds = part.durationMs / 1000
        val length = String.format(java.util.Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60)
        ComponentUtils.listItem(
            title = part.name,
            subtitle = "$label · $length · ${index + 1}/$count",
            showDivider = index > 0,
            onClick = onSelect?.let { f -> { f() } },
            trailing = {
                Row {
                    if (isSelected) Icon(Icons.Filled.Check, contentDescription = null)
                    if (onPrevious != null) IconButton(onClick = { onPrevious() }) { Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null) }
                    if (onNext != null) IconButton(onClick = { onNext() }) { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) }
                    if (showActions && onOpen != null) IconButton(onClick = { onOpen() }) { Icon(Icons.Filled.PlayArrow, contentDescription = null) }
                    if (showActions && onRemove != null) IconButton(onClick = { onRemove() }) { Icon(Icons.Filled.Delete, contentDescription = null) }
                }
            },
        )
    }
}
