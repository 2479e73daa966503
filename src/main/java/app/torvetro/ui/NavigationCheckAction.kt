/*
 * A no-argument action whose behaviour is fixed by the public constructor that built it. The three
 * overloads differ only in parameter order and set phase to 0, 1 or 2. Phase 0 looks mode up in
 * NavigationApps.navPackages, phase 1 uses mode directly as the navigation target, and any other
 * phase sends mode, or the ScreenLock.lockScreen result, as text to navState.
 */
package app.torvetro.ui

import android.content.Context
import app.climate.theme.ScreenState
import app.input.localize
import app.gate.ScreenLock

class NavigationCheckAction private constructor(private val phase: Int, private val context: Context, private val mode: String?, private val navState: ScreenState) : Function0<Unit> {
    constructor(context: Context, mode: String?, navState: ScreenState) : this(0, context, mode, navState)

    constructor(mode: String?, screenState: ScreenState, context: Context) : this(1, context, mode, screenState)

    constructor(mode: String?, context: Context, navState: ScreenState) : this(2, context, mode, navState)

    override fun invoke() {
        when (phase) {
            0 -> {
                // Here mode is a map key, so a null mode or an unknown key gives null and leads to
                // GestureLauncher.
                val label = NavigationApps.navPackages(context)[mode]
                if (label == null) {
                    GestureLauncher(navState)
                } else if (!NavigationApps.navigateTo(context, label)) {
                    navState.sendText(localize("ae.navYok"))
                }
            }
            // A null, empty or whitespace-only mode takes the same fallback as an unknown key in
            // phase 0.
            1 -> if (mode == null || mode.isBlank()) {
                GestureLauncher(navState)
            } else {
                if (!NavigationApps.navigateTo(context, mode)) {
                    navState.sendText(localize("ae.navYok"))
                }
            }
            else -> {
                // lockScreen is called only when mode is null, and a null result from it sends
                // nothing.
                val message = mode ?: ScreenLock.lockScreen(context, "widget")
                if (message != null) {
                    navState.sendText(message)
                }
            }
        }
    }
}
