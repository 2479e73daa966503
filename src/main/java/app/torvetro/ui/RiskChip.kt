package app.torvetro.ui

import androidx.compose.runtime.Composable
import app.climate.theme.danger

/** A warning pill: [text] in the danger colour ([showBadge]). */
@Composable
fun RiskChip(text: String) = showBadge(text, LocalAppColors.current.danger)
