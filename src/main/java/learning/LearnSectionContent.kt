package learning

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.climate.theme.CarColorPalette
import app.climate.theme.ScreenState
import app.panel.ParkingScreenContent

/**
 * The detection area's "learn this place" card: ParkingScreenContent's learning section (mode 0) with the
 * same arguments in the same order (palette, watch status, screen, learning status, context), as the
 * ColumnScope content the card takes.
 */
fun LearnSectionContent(
    colors: CarColorPalette, statusState: MutableState<Any?>, screen: ScreenState, learnState: MutableState<Any?>, context: Context,
): @Composable ColumnScope.() -> Unit {
    val section = ParkingScreenContent(colors, statusState, screen, learnState, context)
    return { section(this) }
}
