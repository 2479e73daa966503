package app.torvetro.arac.gosterge

import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Parcel
import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBinder

/**
 * The helper's mirror binder: it serves one client uid, reports the cluster app's display, and sends a route
 * to that app only with the current sequence, the same package and an allowed address.
 */
@RunWith(RobolectricTestRunner::class)
class MirrorServiceTest {
    private val servis = MirrorService(Process.myUid(), MirrorCallback(), DisplayClipboardHost())

    private fun cagir(kod: Int, yaz: Parcel.() -> Unit = {}): Parcel {
        val veri = Parcel.obtain().apply { writeInterfaceToken("app.torvetro.arac.gosterge.ayna.v1"); yaz() }
        val yanit = Parcel.obtain()
        servis.transact(kod, veri, yanit, 0)
        yanit.setDataPosition(0)
        return yanit
    }

    private fun rota(sira: Long, paket: String, adres: String) =
        assertThrows(Exception::class.java) { cagir(6) { writeLong(sira); writeString(paket); writeString(adres) }.readException() }

    @Test
    fun reportsTheClusterAppAndGuardsItsRoutes() {
        val bilgi = cagir(1).apply { readException() }
        assertEquals(listOf(-1, 0L, "", 0, 0), listOf(bilgi.readInt(), bilgi.readLong(), bilgi.readString(), bilgi.readInt(), bilgi.readInt()))
        val ekran = RuntimeEnvironment.getApplication().getSystemService(DisplayManager::class.java).getDisplay(0)
        val maps = "com.google.android.apps.maps"
        servis.bindDefaultDisplay(ekran, maps)
        val boyut = Point().also { ekran.getRealSize(it) }
        val yeni = cagir(1).apply { readException() }
        assertEquals(listOf(0, 1L, maps, boyut.x, boyut.y), listOf(yeni.readInt(), yeni.readLong(), yeni.readString(), yeni.readInt(), yeni.readInt()))

        val adres = "https://maps.google.com.tr/maps?daddr=1,2"
        assertEquals("Kadran kontrolü kullanılamıyor: IllegalStateException", rota(0, maps, adres).message)
        assertEquals("Kadran kontrolü kullanılamıyor: SecurityException", rota(1, "com.waze", adres).message)
        assertEquals("Kadran kontrolü kullanılamıyor: SecurityException", rota(1, maps, "https://x.google.com/maps").message)
        // An allowed route goes on to "am start", which this machine does not have.
        assertEquals("Kadran kontrolü kullanılamıyor: IOException", rota(1, maps, adres).message)

        // The overlay's errors carry a short category; another uid is refused outright.
        assertEquals("ortu:istemci", assertThrows(IllegalStateException::class.java) { cagir(7).readException() }.message)
        ShadowBinder.setCallingUid(Process.myUid() + 1)
        try {
            assertThrows(SecurityException::class.java) { cagir(1).readException() }
        } finally {
            ShadowBinder.reset()
        }
    }

    @Test
    fun routeRulesPerNavigationApp() {
        val maps = "com.google.android.apps.maps"
        assertTrue(MirrorService.isAllowedRoute(maps, "google.navigation:q=Ankara"))
        assertTrue(MirrorService.isAllowedRoute(maps, "https://maps.app.goo.gl/abc"))
        assertFalse(MirrorService.isAllowedRoute(maps, "google.navigation:ll=1,2"))
        assertFalse(MirrorService.isAllowedRoute(maps, "https://user@maps.google.com/"))
        assertFalse(MirrorService.isAllowedRoute(maps, "https://maps.google.com/\n"))
        assertTrue(MirrorService.isAllowedRoute("ru.yandex.yandexnavi", "yandexnavi://build_route_on_map?lat_to=1"))
        assertFalse(MirrorService.isAllowedRoute("ru.yandex.yandexnavi", "https://yandex.ru/search"))
        assertFalse(MirrorService.isAllowedRoute("com.waze", "https://waze.com/ul?q=x"))
    }
}
