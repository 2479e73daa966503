package app.torvetro.arac.ui

import android.view.WindowManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Screen cleaning: a black screen that keeps the display on and ignores the back key. */
@RunWith(RobolectricTestRunner::class)
class TemizlikActivityTest {
    @Test
    fun keepsTheDisplayOnAndBackDoesNotCloseIt() {
        val controller = Robolectric.buildActivity(TemizlikActivity::class.java).setup()
        val ekran = controller.get()
        assertTrue(ekran.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        ekran.onBackPressedDispatcher.onBackPressed()
        assertFalse(ekran.isFinishing)
        controller.destroy()
    }
}
