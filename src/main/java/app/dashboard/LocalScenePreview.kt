package app.dashboard

import androidx.compose.runtime.compositionLocalOf

/**
 * The dial's preview environment (road settings, preview scene and its end time, weather and mode
 * codes). Null in the live dial: rememberSceneState then reads the stored settings and live sources.
 */
val LocalScenePreview = compositionLocalOf<KadranOrtami?> { null }
