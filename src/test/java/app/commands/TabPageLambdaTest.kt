package app.commands

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.climate.theme.RunMode
import app.climate.theme.Screen
import app.climate.theme.ScreenPanel
import app.climate.theme.ScreenState
import app.climate.theme.renderSectionByType
import app.input.localize
import app.testing.SceneProbe
import app.theme.AppTheme
import app.trip.CarSnapshot
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * An open page of the SISTEM tab is drawn by the first commit's page parts (TabPageLambda): beside the
 * page scaffold's back icon, its own back button, whose tap closes the page.
 */
@RunWith(RobolectricTestRunner::class)
class TabPageLambdaTest {
    @Test
    fun openPageHasItsBackButton() {
        var kapandi = 0
        val anlik = mutableStateOf<CarSnapshot?>(null)
        val ekran = ScreenState(anlik, anlik, mutableStateOf(0L), RunMode.GOSTERGE, ScreenPanel({}, {}), false, { _, _ -> }, { kapandi++ }, {})
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        act.setContent { AppTheme.ThemedContent { renderSectionByType(Screen.SISTEM, ekran) } }
        val p = SceneProbe(act)
        p.frame()
        val geri = localize("ya.geri")
        assertEquals(p.texts().toString(), 2, p.texts().count { it == geri })
        p.tap(geri)
        assertEquals(1, kapandi)
    }
}
