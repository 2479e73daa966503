package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.recording.SafeZone

// Name editor callback: strips control characters, keeps at most 24 characters
// and, unless the result is blank, persists the renamed item.
class NameInputHandler(
  private val mode: Int,
  private val state: MutableState<String>,
  private val item: SafeZone,
  private val context: Context,
) : (String) -> Unit {
  /**
   * Control characters are removed before the 24-character cut, so only the remaining characters
   * count toward the limit.
   */
  override fun invoke(s: String) {
    val clean = s.filterNot { c -> c.isISOControl() }
    val limited = clean.take(24)
    state.value = limited
    // A blank result still updates the field but is never passed on.
    if (!state.value.isBlank()) {
      val updated = item.copy(name = state.value)
      when (mode) {
        0 -> persistLocation(context, updated)
        else -> saveStation(context, updated)
      }
    }
  }
}
