package app.torvetro.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.climate.theme.ScreenPanel
import app.climate.theme.ScreenState
import app.testing.SceneProbe
import app.theme.AppTheme
import app.trip.CarSnapshot
import i18n.Texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The drawer's detection-area entry (ScreenActions 4) opens the sentry's detection-area panel with its sections. */
@RunWith(RobolectricTestRunner::class)
class DetectionAreaTest {
    @Test
    fun drawerEntryOpensThePanelSections() {
        val panel = mutableStateOf<(@Composable ColumnScope.() -> Unit)?>(null)
        val anlik = mutableStateOf<CarSnapshot?>(null)
        val ekran = ScreenState(anlik, anlik, mutableStateOf(0L), null, ScreenPanel({}, { panel.value = it }), false, { _, _ -> }, {}, {})
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        act.setContent { AppTheme.ThemedContent { Column(Modifier.fillMaxSize()) { panel.value?.invoke(this) } } }
        ScreenActions(CameraChannel(ekran, act, {}, {}, {}), 4).invoke()
        val p = SceneProbe(act)
        p.frame()
        // The panel's compiled sections (Cards.section): cameras, distance, learning.
        for (k in listOf("aa.kameralar", "aa.mesafe", "aa.ogren")) assertTrue("$k: ${p.texts()}", Texts.get(k) in p.texts())
    }
}
