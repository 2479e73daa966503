package app.dashboard

import androidx.compose.ui.geometry.Rect

/** Holds the callback that gets a unit's box (relative to the root layout) once it is placed (BitrateMeter kind 10). */
class UnitStatusHolder(val detail: (Rect) -> Unit)
