package app.sync

import app.input.localize
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.io.File

/** Account handover ("devir"): the panel's request (run under the handover lock as its button does) asks the cloud and keeps the pending request. */
@RunWith(RobolectricTestRunner::class)
class TransferRequestJobTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var server: StandInServer
    private lateinit var arac: String

    @Before
    fun start() {
        server = StandInServer(folder.root).start()
        server.applySettings()
        // The car is linked to its earlier owner's account; this device signs in with a new one.
        arac = StandInAccounts.linkCar(server, StandInAccounts.newAccount(server, "onceki@ornek.example").first)
        val (anahtar, hesap) = StandInAccounts.newAccount(server, "yeni@ornek.example")
        val app = RuntimeEnvironment.getApplication()
        CloudSync.init(app)
        CloudSync.p.edit().putString("anahtar", anahtar).putString("hesap", hesap).commit()
        DevirManager.init(app)
        DevirManager.stateFlow.value = ViewState(asama = AccountType.BASKA_HESAP)
    }

    @After
    fun stop() {
        CloudSync.p.edit().remove("anahtar").remove("hesap").commit()
        DevirManager.resetDevirState()
        server.clearSettings()
        server.close()
    }

    private fun press() = runBlocking { AccountLoginCoroutine(true, { TransferRequestJob().run() }, "devir.talep").invoke(this) }

    @Test
    fun requestIsSentAndThePendingRequestKept() {
        val once = System.currentTimeMillis()
        press()
        assertTrue(server.requests.contains("POST /bulut/Bulut/DevirIste"))
        val state = DevirManager.state.value
        assertEquals(AccountType.TALEP_BEKLIYOR, state.asama)
        // The cloud lets the owner answer for 48 hours.
        assertTrue(state.sonMs - once in 48 * 3_600_000L..48 * 3_600_000L + 60_000L)
        assertEquals(false, state.islemde)
        val prefs = HandoverManager.getPreferences(DevirManager.uyg)
        assertEquals("bekliyor", prefs.getString("talepDurum", null))
        assertEquals(state.sonMs, prefs.getLong("talepSonMs", 0L))
    }

    @Test
    fun existingRequestCountsACodeHandsTheCarOverAndRefusalsAreShown() {
        press()
        val sonMs = DevirManager.state.value.sonMs
        // "talepVar": a request already stands; its deadline comes with the error.
        DevirManager.stateFlow.value = ViewState(asama = AccountType.BASKA_HESAP)
        press()
        assertEquals(AccountType.TALEP_BEKLIYOR, DevirManager.state.value.asama)
        assertEquals(sonMs, DevirManager.state.value.sonMs)

        // The earlier owner's phone gave a handover code; entering it moves the car to this account.
        File(folder.root, "telefon/devir-kodlari").apply { mkdirs() }.resolve("ABCD-1234").writeText(arac)
        runBlocking { DevirCodeRedeemCoroutine("ab-cd 1234")() }
        assertEquals(AccountType.GECTI, DevirManager.state.value.asama)

        // Asked again, the cloud refuses: the car is this account's own; its reason is shown.
        DevirManager.stateFlow.value = ViewState(asama = AccountType.BASKA_HESAP)
        press()
        assertEquals(localize("dv.h.kendiAraci"), DevirManager.state.value.hata)
    }
}
