package app.torvetro.ui

import android.app.role.RoleManager
import android.content.Context
import app.climate.theme.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher state: whether the app holds the home role, and opening the cockpit clears its panel state. */
@RunWith(RobolectricTestRunner::class)
class HomeStateTest {
    @Test
    fun homeRoleIsReadAndCockpitOpensClean() {
        val context: Context = RuntimeEnvironment.getApplication()
        val roller = shadowOf(context.getSystemService(RoleManager::class.java))
        // Without the role on the system the answer is unknown and the last state stays.
        assertFalse(HomeState.updateHomeRoleState(context))
        assertNull(HomeState.homeRoleReadOnly.value)
        roller.addAvailableRole(RoleManager.ROLE_HOME)
        assertFalse(HomeState.updateHomeRoleState(context))
        assertEquals(false, HomeState.homeRoleReadOnly.value)
        roller.addHeldRole(RoleManager.ROLE_HOME)
        assertTrue(HomeState.updateHomeRoleState(context))
        assertEquals(true, HomeState.homeRoleReadOnly.value)

        HomeState.kokpitActive.value = true
        HomeState.kokpitPinned.value = true
        HomeState.handleScreenChange(Screen.ENERJI)
        assertTrue(HomeState.kokpitActive.value)
        HomeState.handleScreenChange(Screen.KOKPIT)
        assertFalse(HomeState.kokpitActive.value || HomeState.kokpitPinned.value)
    }
}
