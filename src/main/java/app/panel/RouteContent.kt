package app.panel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** The panel body of ComposableHolders.routeContent: the route/zone editor of [RouteComposables]. */
val routeContentBlock: @Composable ColumnScope.() -> Unit = {
    with(RouteComposables) { RouteMapContent() }
}
