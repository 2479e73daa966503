package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.climate.theme.ScreenState
import app.climate.theme.background
import app.torvetro.ui.LocalAppColors
import components.DashboardStyle

/**
 * The status screen in a dashboard [style] other than the app's own: the content on the style's page colour
 * ([background], else the palette's background) with the style's margin.
 */
@Composable
fun ThemedDashboard(state: ScreenState, style: DashboardStyle, background: Color?, content: @Composable () -> Unit) {
    val page = background ?: LocalAppColors.current.background
    Box(Modifier.fillMaxSize().background(page).padding(if (style == DashboardStyle.KLASIK) (24 / 1.5f).dp else 0.dp)) {
        content()
    }
}
