package app.panel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The security tab's right column: the status timeline at [nowMs] ([StatusTimeline]). */
@Composable
fun TripsScreen(nowMs: Long, modifier: Modifier) = StatusTimeline(nowMs, modifier)
