package app.torvetro.arac.byd

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The road camera (BMM) class loader: candidates in a fixed order, and a head unit without any gives a coded failure. */
@RunWith(RobolectricTestRunner::class)
class BmmYukleyiciTest {
    @Test
    fun triesProvenJarThenClassPathThenOtherJarsAndReportsNone() {
        val varOlan = setOf("/vendor/framework/bmmcamera.jar", "/system/framework/bmmcamera.jar")
        val sira = BmmYukleyiciKurali.sira({ it in varOlan }, true)
        assertEquals(listOf("jar:/system/framework/bmmcamera.jar", "sinifYolu", "jar:/vendor/framework/bmmcamera.jar"), sira.map { it.neden })
        assertEquals("/system/lib64", (sira[0] as BmmYukleyiciKurali.Jar).yerel)

        // Here there is no BMM jar and the class is not on the class path.
        val context: Context = RuntimeEnvironment.getApplication()
        val sonuc = BmmYukleyici.coz(context)
        assertNull(sonuc.yukleyici)
        assertEquals("yok", sonuc.neden)
        assertEquals("bmm:yok", assertThrows(IllegalStateException::class.java) { BmmYukleyici.yukleyici(context) }.message)
    }
}
