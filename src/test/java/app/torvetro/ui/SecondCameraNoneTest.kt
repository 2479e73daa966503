package app.torvetro.ui

import androidx.compose.runtime.mutableStateOf
import app.recording.DashcamManager
import app.recording.LayoutConfig
import app.recording.RecordingSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The composite camera's "none" choice for the second camera ("dc.karmaYok", SeatSelectorContent): KarmaAction's
 * three-argument form stores the layout without its second camera, keeps the crop flag and the other settings.
 */
@RunWith(RobolectricTestRunner::class)
class SecondCameraNoneTest {
    @Test
    fun noneDropsOnlyTheSecondCamera() {
        val context = RuntimeEnvironment.getApplication()
        val state = mutableStateOf<Any?>(RecordingSettings(source = "karma:31k", quotaMb = 2048))
        StateActionWithValue(LayoutConfig(3, 1, true), context, state)()
        assertEquals("karma:3k", DashcamManager.settings.value.source)
        assertEquals(2048, DashcamManager.settings.value.quotaMb)
        assertEquals("karma:3k", context.getSharedPreferences("dashcam", 0).getString("kaynak", null))
    }
}
