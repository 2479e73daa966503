package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.climate.theme.ScreenState
import app.input.localize
import app.torvetro.ui2.ComponentUtils
import app.ui2.DashboardContentLambda

/**
 * The navigation settings ("dz.nav.baslik": the SISTEM tab's Navigasyon card, the settings search's row) in the
 * screen's panel: the body of DashboardContentLambda kind 2 over the installed navigation apps and the chosen one
 * ([loadCache]) and the saved home and work addresses ([NavigationApps.loadSavedNav]).
 */
fun handleScreenState(b: ScreenState) {
    b.panel.show { NavigationSettings { b.panel.onClose() } }
}

@Composable
private fun NavigationSettings(onClose: () -> Unit) {
    val context = LocalContext.current
    val apps = remember { mutableStateOf<List<Any?>>(emptyList()) }
    val selected = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) { loadCache(context, apps, selected) }
    val addresses: Any? = remember { NavigationApps.loadSavedNav(context) }
    ComponentUtils.drawTitleCard(localize("dz.nav.baslik"), onClose) {
        DashboardContentLambda(LocalAppColors.current, selected as Any?, addresses, context, apps as Any?, 2).invoke(this, currentComposer, 0)
    }
}
