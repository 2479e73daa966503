package app.torvetro.arac.byd

import app.i18n.AppLanguages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Read-plan metrics: the tyre device and the instrument number the corners differently, and names follow each order. */
class MetriklerTest {
    @After
    fun resetLanguage() = AppLanguages.setLanguage("tr")

    @Test
    fun cornerNamesFollowEachDevicesOrder() {
        AppLanguages.setLanguage("en")
        assertEquals("Front left tyre pressure", Metrikler.ad(Metrikler.bul("tyre.getTyrePressureValue(1)")!!))
        assertEquals("Front right tyre pressure (cluster, raw)", Metrikler.ad(Metrikler.bul("instrument.getWheelPressure(1)")!!))
        assertEquals("Boot", Metrikler.ad(Metrikler.bul("bodywork.getDoorState(6)")!!))
    }
}
