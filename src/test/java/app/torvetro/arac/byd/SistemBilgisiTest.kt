package app.torvetro.arac.byd

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemProperties

/** The platform probe: the car SDK's classes (the stand-in) make a DiLink 3; the version or the vehicle type property marks a DiLink 5. */
@RunWith(RobolectricTestRunner::class)
class SistemBilgisiTest {
    @After
    fun reset() = ShadowSystemProperties.reset()

    @Test
    fun platformComesFromTheSdkClassesAndTheSystemProperties() {
        assertEquals(Platform.DILINK3, SistemBilgisi.platform())
        ShadowSystemProperties.override("persist.sys.version", "51.0.3")
        assertEquals("51.0.3", SistemBilgisi.ozellik("persist.sys.version"))
        assertEquals(Platform.DILINK5, SistemBilgisi.platform())
        ShadowSystemProperties.override("persist.sys.version", "13.2.0")
        assertEquals(Platform.DILINK3, SistemBilgisi.platform())
        ShadowSystemProperties.override("ro.vehicle.type", "di5.0")
        assertEquals(Platform.DILINK5, SistemBilgisi.platform())
    }
}
