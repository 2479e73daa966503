package app.recording

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The dashcam's recording plan read from the older settings: the mode or condition mask, and sentry mode for parking. */
@RunWith(RobolectricTestRunner::class)
class RecordingPolicyTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun plan(nobet: Boolean, ayar: (android.content.SharedPreferences.Editor) -> Unit): List<Any> {
        context.getSharedPreferences("nobet", 0).edit().putBoolean("acik", nobet).commit()
        context.getSharedPreferences("dashcam", 0).edit().clear().also(ayar).commit()
        return RecordingPolicy.loadSettings(context).let { listOf(it.drivingMode, it.parkingMode, it.parkedGuard) }
    }

    @Test
    fun olderModeAndMaskGiveTheDrivingAndParkingModes() {
        assertEquals(listOf("kapali", "surekli", false), plan(false) { it.putString("mod", "park") })
        // Sentry mode takes over a parking mode that is off, and flags one that records anyway.
        assertEquals(listOf("surekli", "nobet", false), plan(true) { it.putInt("kosulMaske", 0x4) })
        assertEquals(listOf("surekli", "surekli", true), plan(true) { it.putInt("kosulMaske", 0x9) })
        // A mask outside 0..15 turns both off; the mask wins over the older mode.
        assertEquals(listOf("kapali", "kapali", false), plan(false) { it.putInt("kosulMaske", 99).putString("mod", "surekli") })
        // Nothing stored: the default plan.
        assertEquals(RegistrationPlan.DEFAULT.drivingMode, plan(false) {}[0])
    }
}
