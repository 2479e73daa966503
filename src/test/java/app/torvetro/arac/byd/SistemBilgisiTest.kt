package app.torvetro.arac.byd

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemProperties

/** The platform probe on the device: system properties read through the hidden API decide it when no BYD class is present. */
@RunWith(RobolectricTestRunner::class)
class SistemBilgisiTest {
    @After
    fun reset() = ShadowSystemProperties.reset()

    @Test
    fun platformComesFromTheSystemProperties() {
        assertEquals(Platform.BILINMIYOR, SistemBilgisi.platform())
        ShadowSystemProperties.override("persist.sys.version", "51.0.3")
        assertEquals("51.0.3", SistemBilgisi.ozellik("persist.sys.version"))
        assertEquals(Platform.DILINK5, SistemBilgisi.platform())
        ShadowSystemProperties.override("persist.sys.version", "13.2.0")
        // "13." alone is not enough without the BYD classes.
        assertEquals(Platform.BILINMIYOR, SistemBilgisi.platform())
        ShadowSystemProperties.override("ro.vehicle.type", "di5.0")
        assertEquals(Platform.DILINK5, SistemBilgisi.platform())
    }
}
