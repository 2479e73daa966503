package app.climate.ui

import app.input.localize
import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.byd.YetenekDeposu
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Climate panel: a setting shows at once, clamped, and its command goes through the bar's shortcut runner,
 * which refuses without a licence; the panel then shows that message. Low vehicle power blocks a change.
 */
@RunWith(RobolectricTestRunner::class)
class ClimateControllerTest {
    private val context = RuntimeEnvironment.getApplication()

    // A DiLink 3 head unit: its climate commands have a mapping (an unknown platform blocks them all).
    @Before
    fun dilink3() = YetenekDeposu.ayarla(null, AracYetenekProfili(platform = Platform.DILINK3))

    @After
    fun reset() = YetenekDeposu.ayarla(null, AracYetenekProfili())

    @Test
    fun temperatureShowsClampedAndTheRefusalReachesThePanel() = runBlocking {
        val state = ClimateState()
        val mesajlar = mutableListOf<String>()
        val panel = ClimateController(context, this, state) { mesajlar += it }
        panel.setTemperature(1, 35)
        assertEquals(33.0, state.driverSeatHeat.value!!, 0.0)
        panel.jobs.values.toList().joinAll()
        assertEquals(listOf(localize("sk.lisans")), mesajlar)
        assertEquals(localize("sk.lisans"), state.zone.value)
        assertTrue(state.target.value.isEmpty())
        assertTrue(panel.jobs.isEmpty())
    }

    @Test
    fun lowPowerBlocksAndLowestFanStepSwitchesOff() = runBlocking {
        val state = ClimateState()
        val mesajlar = mutableListOf<String>()
        val panel = ClimateController(context, this, state) { mesajlar += it }
        state.fanLevel.value = 1
        panel.setFanSpeed(5)
        assertNull(state.seatHeat.value)
        assertEquals(listOf(localize("kl.gucYok")), mesajlar)
        assertTrue(panel.jobs.isEmpty())

        state.fanLevel.value = 3
        state.ready.value = true
        state.seatHeat.value = 1
        panel.stepFanSpeed(false)
        assertEquals(false, state.ready.value)
        assertEquals(setOf("guc"), panel.jobs.keys)
        panel.jobs.values.toList().joinAll()
    }
}
