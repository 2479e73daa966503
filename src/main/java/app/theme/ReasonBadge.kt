package app.theme

import androidx.compose.runtime.Composable
import app.climate.theme.textMuted
import app.input.localize
import app.recording.ReasonGroup
import app.torvetro.ui.LocalAppColors

/** The group as one pill: its badge text ("kk.rozet.*") and sub-reasons ("kk.alt.*") joined with " · ", as the playback caption writes them. */
@Composable
fun ReasonGroup.showBadge() =
    app.torvetro.ui.showBadge(
        (listOf(localize("kk.rozet.$badge")) + subReasons().map { localize("kk.alt.$it") }).joinToString(" \u00b7 "),
        LocalAppColors.current.textMuted,
    )
