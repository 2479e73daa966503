/*
 * Renders the chip row for a Card inside a flow row. A vote chip always comes first. When
 * isConnected is true, a connect chip and a back chip follow it; otherwise a single inspect chip
 * follows. Each chip gets its click handler straight from the constructor.
 */
package app.torvetro.ui

import app.automation.Card
import app.climate.theme.AppIcons
import app.i18n.Localization
import androidx.compose.runtime.Composer

internal class ActionRowContent(
    private val model: Card,
    private val readOnly: Boolean,
    private val onPrimaryClick: () -> Unit,
    private val isConnected: Boolean,
    private val onConnectClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val hint: String?,
    private val onInspectClick: () -> Unit,
) : (androidx.compose.foundation.layout.FlowRowScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: androidx.compose.foundation.layout.FlowRowScope,
        composer: Composer,
        changed: Int
    ) {
        // When the change flags report no new input and the composer may skip, the previous chips
        // stay and nothing below runs.
        if (((changed and 0x11) == 16) && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val votedByMe = model.votedByMe
        // The label key switches on votedByMe. With votes = 3, the chip text is the localized
        // label, a middle dot, then 3.
        val voteLabel = Localization.localize(if (votedByMe) "tp.oyGeriAl" else "tp.oyVer")
        val votes = model.votes

        val votesText = "$voteLabel · $votes"
        ActionChips.Chip(
            votesText,
            model.votedByMe,
            AppIcons.lazyVoteIcon.value,
            null,
            false,
            !readOnly,
            onPrimaryClick,
            composer,
            0,
            24
        )

        if (isConnected) {
            // Each branch opens its own replace group with a distinct key. Flipping isConnected
            // therefore replaces the chips instead of reusing the other branch's slots.
            composer.startReplaceGroup(1394738469)
            val connectLabel = Localization.localize("tp.baglanti")
            ActionChips.Chip(
                connectLabel,
                false,
                AppIcons.linkIcon(),
                null,
                false,
                false,
                onConnectClick,
                composer,
                0,
                58
            )
            val backLabel = Localization.localize("tp.geriCek")
            // The connect chip passes false in the same position, but the back chip passes
            // !readOnly. Only the back chip follows the read-only flag.
            ActionChips.Chip(
                backLabel,
                false,
                null,
                null,
                true,
                !readOnly,
                onBackClick,
                composer,
                24576,
                14
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1707565700)
            val inspectLabel = Localization.localize("tp.incele")
            // The inspect chip receives hint == null, so any non-null hint passes false there.
            ActionChips.Chip(
                inspectLabel,
                false,
                null,
                null,
                false,
                hint == null,
                onInspectClick,
                composer,
                0,
                30
            )
            composer.endReplaceGroup()
        }
    }
}
