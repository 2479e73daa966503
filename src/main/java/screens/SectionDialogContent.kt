package screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.climate.theme.ScreenState
import app.climate.theme.accentBackground
import app.climate.theme.sdp
import app.climate.theme.text
import app.climate.theme.textMuted
import app.input.localize
import app.torvetro.ui.DriveMode
import app.torvetro.ui.DriveSettingsStore
import app.torvetro.ui.LayoutStore
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.Partition
import app.torvetro.ui.ScopeHolder
import app.torvetro.ui.SegmentHelper
import app.torvetro.ui.SignalResponse
import app.torvetro.ui.label
import app.torvetro.ui2.composeWith

/**
 * The pane picker of the split home screen (kind 1), for pane [index] of the [mode]'s layout: its title ("bol.secici",
 * "bol.bolmeN") and a row per kind a pane can show by itself (an app pane needs a package, which this picker has no
 * list of). A row puts its kind in the pane (SegmentHelper.replaceSegment: a unique kind shown elsewhere swaps
 * places), saves the layout as the user's change and closes the picker.
 */
class SectionDialogContent(
    private val index: Int,
    private val kind: Int,
    private val context: Context,
    private val mode: DriveMode,
    private val navigator: ScreenState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        val colors = LocalAppColors.current
        val layout = DriveSettingsStore.currentSettings().getSection(mode)
        val current = layout.sections.getOrNull(index)?.kind
        Column {
            Text(localize("bol.secici"), color = colors.text)
            Text(localize("bol.bolmeN", "n" to index + 1), color = colors.textMuted, modifier = Modifier.padding(bottom = 12.sdp))
            for (option in SignalResponse.entries.filter { it.selectable && it != SignalResponse.APP }) {
                val shape = RoundedCornerShape(12.sdp)
                Text(
                    option.label,
                    color = colors.text,
                    modifier = Modifier.fillMaxWidth()
                        .then(if (option == current) Modifier.background(colors.accentBackground, shape) else Modifier)
                        .clickable(role = Role.Button) {
                            val stored = DriveSettingsStore.currentSettings().getSection(mode)
                            val updated = SegmentHelper.replaceSegment(stored, index, Partition(option))
                            if (updated != stored) LayoutStore.save(context, mode, updated)
                            ScopeHolder.flow.value = null
                        }
                        .padding(16.sdp),
                )
            }
        }
    }
}
