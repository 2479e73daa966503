package app.dashboard.packed

import androidx.compose.ui.geometry.Offset

/**
 * Coordinates of an Offset held packed in a Long (as the Java holders such as TimeSpan and TrailPath keep them).
 * In its own package so only files that import it see these names.
 */
val Long.x: Float get() = Offset(this).x

val Long.y: Float get() = Offset(this).y
