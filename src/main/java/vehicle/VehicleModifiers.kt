package vehicle

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

/** Modifiers of the vehicle view. */
object VehicleModifiers {
    /** The picture area: what is drawn in it stays inside it. */
    val canvasArea: Modifier = Modifier.clipToBounds()
}
