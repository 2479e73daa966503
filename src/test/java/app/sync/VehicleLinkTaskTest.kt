package app.sync

import app.input.localize
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInAccounts
import server.StandInServer

/** Cloud vehicle link: CloudSync.connectVehicle posts Bulut/AracBagla to the cloud and stores the car code it answers. */
@RunWith(RobolectricTestRunner::class)
class VehicleLinkTaskTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer(folder.root).start()
        server.applySettings()
        CloudSync.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        CloudSync.p.edit().clear().commit()
        server.clearSettings()
        server.close()
    }

    private fun signIn(email: String): String {
        val (anahtar, hesap) = StandInAccounts.newAccount(server, email)
        CloudSync.p.edit().clear().putString("anahtar", anahtar).putString("hesap", hesap).commit()
        return anahtar
    }

    @Test
    fun linksTheCarAndStoresItsCode() = runBlocking {
        signIn("surucu@ornek.example")
        CloudSync.connectVehicle()
        assertTrue(server.requests.contains("POST /bulut/Bulut/AracBagla"))
        assertTrue(CloudSync.getCarCode(), CloudSync.getCarCode().matches(Regex("TV[0-9]{6}")))
        assertTrue(CloudSync.p.contains("profilOzeti"))
        assertEquals(localize("bm.baglandi"), CloudSync.stateHolder.value.text)
        assertFalse(CloudSync.stateHolder.value.busy)
        // Linking again keeps the same car.
        val arac = CloudSync.getCarCode()
        CloudSync.connectVehicle()
        assertEquals(arac, CloudSync.getCarCode())
    }

    @Test
    fun carOfAnotherAccountOrExpiredSessionStoresNoCar() = runBlocking {
        // The car (known by its licence document, none here) is already linked to another account.
        StandInAccounts.linkCar(server, StandInAccounts.newAccount(server, "onceki@ornek.example").first)
        val anahtar = signIn("yeni@ornek.example")
        CloudSync.connectVehicle()
        assertEquals("", CloudSync.getCarCode())
        assertEquals(localize("dv.baslik"), CloudSync.stateHolder.value.text)
        assertEquals(anahtar, CloudSync.getKey())

        // A key the cloud no longer knows: 401, and the key is dropped.
        CloudSync.p.edit().putString("anahtar", "suresi-gecmis").commit()
        CloudSync.connectVehicle()
        assertEquals("", CloudSync.getCarCode())
        assertFalse("a 401 drops the session key", CloudSync.p.contains("anahtar"))
    }
}
