package app.recording

import androidx.compose.ui.graphics.Color

/** A badge's [text] and [color] (ComposeDispatchLambda's default kind, drawn by CarControlScreensKt.showBadge). */
class BadgeInfo(@JvmField val text: String, val color: Color)
