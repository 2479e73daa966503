package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.recording.LocationSuggestion
import app.recording.SafeZoneStore

/**
 * "gy.oneriRed" (don't ask again, kind 0): keeps the suggested place off future suggestions
 * (SafeZoneStore.saveTarget) and closes the banner by clearing [dismissState].
 */
class SuggestionDecline(
    private val context: Context,
    private val suggestion: LocationSuggestion,
    private val dismissState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        SafeZoneStore.saveTarget(context, suggestion)
        (dismissState as MutableState<Any?>).value = null
    }
}
