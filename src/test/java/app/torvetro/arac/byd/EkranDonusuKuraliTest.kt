package app.torvetro.arac.byd

import android.content.Context
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Screen rotation: EXIST_ROTATION 1 means the head unit can rotate; a toggle turns the current orientation round. */
@RunWith(RobolectricTestRunner::class)
class EkranDonusuKuraliTest {
    @Test
    fun readsSupportFromSystemSettingAndPicksTheTarget() {
        val context: Context = RuntimeEnvironment.getApplication()
        Settings.System.putInt(context.contentResolver, "EXIST_ROTATION", 1)
        assertEquals(1, EkranDonusuKurali.oku(context))
        assertTrue(EkranDonusuKurali.bilinenDestek())
        Settings.System.putInt(context.contentResolver, "EXIST_ROTATION", 2)
        assertEquals(2, EkranDonusuKurali.oku(context))
        assertFalse(EkranDonusuKurali.bilinenDestek())

        // 1920x720 is landscape, so a plain toggle asks for portrait; an invalid request also toggles.
        assertEquals(2, EkranDonusuKurali.hedef(null, EkranDonusuKurali.mevcut(1920, 720)))
        assertEquals(1, EkranDonusuKurali.hedef(7, EkranDonusuKurali.mevcut(720, 1280)))
        assertEquals(1, EkranDonusuKurali.hedef(1, EkranDonusuKurali.mevcut(1920, 720)))
    }
}
