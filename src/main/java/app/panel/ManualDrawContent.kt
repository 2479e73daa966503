package app.panel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * The hand-drawing editor of the detection area ("aa.elleCiz"): the live camera picture with the
 * drawn zones and the drawing controls (RouteComposables.RouteMapContent), filling the panel's body.
 * ScreenLambdas' wide-panel body (GENIS_PANEL) and the drawing panel (KAPAT_PANEL) show it.
 */
@Composable
fun ColumnScope.widePanelContent() {
    with(RouteComposables) { RouteMapContent() }
}

/** The drawing panel's body: the same editor ([widePanelContent]). */
@Composable
fun ColumnScope.manualDrawContent() {
    widePanelContent()
}
