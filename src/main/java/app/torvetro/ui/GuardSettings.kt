package app.torvetro.ui

import androidx.compose.runtime.Composable

/**
 * The sentry rows of the drawer's camera page (CameraScreenContent index 10 passes its DrawerMenu to
 * ComposableLambda2 kind 5): detection, zones, safe places and the sentry alert.
 */
typealias GuardSettingsState = DrawerMenu

/**
 * A sentry row's tap: the drawer's own entry of the same index ([ScreenActions] 3 detection "ay.s.algila",
 * 4 zones, 5 safe places "ay.s.guvenliyer", 6 the sentry alert), the order the rows are listed in.
 */
class GuardSettingsAction(private val menu: DrawerMenu, private val index: Int) : () -> Unit {
    override fun invoke() {
        ScreenActions(menu, index).invoke()
    }
}

/** The rows' trailing content: each row opens a page, so each ends with the row chevron. */
object GuardRowTrailing {
    val detect: @Composable () -> Unit = { RowChevron() }
    val area: @Composable () -> Unit = { RowChevron() }
    val safePlace: @Composable () -> Unit = { RowChevron() }
    val watchAlert: @Composable () -> Unit = { RowChevron() }
}
