package app.compose.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/** The platform composition locals under the names the compiled screens read. */
object PlatformLocals {
    @JvmField
    val DENSITY: ProvidableCompositionLocal<Density> = LocalDensity
}
