/*
 * Packs many small callbacks into one function object: caseIndex picks the branch, and the single
 * argument is cast to the type that branch needs. Some branches are selectors returning a field of
 * the argument, some write shared state in HomeState or DebugLog and return Unit, one draws a
 * darkening elliptical vignette, one fills semantics, and a few return new objects. Branches 14,
 * 15, 17, 19 and 21 do nothing.
 */
package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.climate.theme.RunMode
import app.climate.theme.Screen
import app.climate.theme.ScreenState
import app.commands.openClimatePanel
import app.commands.openWindowsPanel
import app.i18n.Translations
import dashboard.DuzenProfili
import dashboard.KartTuru
import app.trip.CurvePoint
import app.trip.Recording
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.ui.TemizlikActivity
import app.torvetro.ui.CameraScreens
import app.torvetro.ui.DebugLog
import app.torvetro.ui.DisposableByKind
import app.torvetro.ui.HomeState
import app.torvetro.ui.Logger2
import app.torvetro.ui.ReleaseAction
import app.torvetro.ui.Selection
import app.torvetro.ui.handleScreenState

class MultiActionFunction(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Any caseIndex above 28 or below 0 reaches else, so an unknown index marks the gauge assist
     * in use instead of failing.
     */
    override fun invoke(o1: Any?): Any? = when (caseIndex) {
        // An argument of the wrong type throws ClassCastException here and in every other casting
        // branch.
        0 -> (o1 as CurvePoint).charge
        1 -> (o1 as CurvePoint).powerKw
        2 -> (o1 as Recording).name
        3 -> (o1 as DuzenProfili).anahtar
        4 -> (o1 as KartTuru).anahtar
        5 -> {
            TemizlikActivity.defaultCount
            Unit
        }
        // Returns the argument unchanged, only cast to Long.
        6 -> (o1 as Long)
        7 -> {
            GaugeAssistController.setInUse(true)
            CarConfig(1)
        }
        8 -> (o1 as Logger2).content.key
        9 -> {
            val current = DebugLog.current
            val updated = current.copy(active = true)
            // Assigns only when the copy differs, so an already active log is not written again.
            if (updated != DebugLog.current) DebugLog.current = updated
            ReleaseAction()
        }
        10 -> DisposableByKind(0)
        11 -> {
            val m = HomeState.kokpitPanel
            val s = CameraScreens.categoryRoute(RunMode.OTOMASYON)
            m.value = s
            Unit
        }
        12 -> {
            openWindowsPanel(o1 as ScreenState)
            Unit
        }
        13 -> {
            openClimatePanel(o1 as ScreenState)
            Unit
        }
        14 -> Unit
        15 -> Unit
        16 -> {
            val scope = o1 as DrawScope
            // Horizontally centred, vertically at 40% of the height.
            val center = Offset(scope.size.width / 2, scope.size.height * 0.4f)
            // Vertical stretch so the circular gradient becomes an ellipse
            val scaleY = scope.size.height * 0.7f / (scope.size.width * 1.2f)
            scope.withTransform({ scale(1.0f, scaleY, center) }) {
                // The rect is given in pre-scale coordinates so that, after scaling about center,
                // it spans 0 to height. Example with width 500 and height 1000: scaleY = 700/600 ≈
                // 1.167, center.y = 400, top = 400 − 342.9 = 57.1, height = 857.1; scaling maps
                // 57.1 to 0 and 914.3 to 1000. The gradient stays transparent to 55% of the 600
                // radius, then darkens to 35% black at the edge.
                drawRect(
                    Brush.radialGradient(
                        0.55f to Color.Transparent,
                        1.0f to Color.Black.copy(alpha = 0.35f),
                        center = center,
                        radius = scope.size.width * 1.2f
                    ),
                    Offset(0.0f, center.y - center.y / scaleY),
                    Size(scope.size.width, scope.size.height / scaleY)
                )
            }
            Unit
        }
        17 -> Unit
        18 -> {
            val scope = o1 as SemanticsPropertyReceiver
            // Gives the tappable element a localized description and the button role for
            // accessibility services.
            scope.contentDescription = Translations.text("ae.aracaDokun")
            scope.role = Role.Button
            Unit
        }
        19 -> Unit
        20 -> {
            val coordinates = o1 as LayoutCoordinates
            val current = DebugLog.current
            // Records the measured pixel size in DebugLog, again writing only when it changed.
            val updated = current.copy(width = coordinates.size.width, height = coordinates.size.height)
            if (updated != DebugLog.current) DebugLog.current = updated
            Unit
        }
        21 -> Unit
        22 -> {
            HomeState.selection.value = o1 as Selection
            Unit
        }
        23 -> {
            HomeState.navigationRequested.value = true
            HomeState.navigate(Screen.KOKPIT)
            Unit
        }
        24 -> {
            handleScreenState(o1 as ScreenState)
            Unit
        }
        25 -> {
            val m = HomeState.kokpitPanel
            // Branches 25 to 28 each put a fixed route string into kokpitPanel, the same state
            // branch 11 fills from a computed category route.
            m.value = "sayfa:enerji"
            Unit
        }
        26 -> {
            val m = HomeState.kokpitPanel
            m.value = "satir:uzakkontrol"
            Unit
        }
        27 -> {
            val m = HomeState.kokpitPanel
            m.value = "satir:bilgiseridi"
            Unit
        }
        28 -> {
            val m = HomeState.kokpitPanel
            m.value = "kat:dil"
            Unit
        }
        else -> {
            GaugeAssistController.setInUse(true)
            DisposableByKind(2)
        }
    }
}
