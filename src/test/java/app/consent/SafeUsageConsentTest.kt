package app.consent

import app.i18n.AppLanguages
import app.sync.CloudSync
import app.sync.FetchVehicleListTask
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/**
 * Safe-usage consent, as the cloud's vehicle-list refresh runs it: the account has not accepted on the
 * server, so acceptance is asked for and remote car commands stay refused.
 */
@RunWith(RobolectricTestRunner::class)
class SafeUsageConsentTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var server: StandInServer
    private lateinit var anahtar: String

    @Before
    fun start() {
        server = StandInServer(folder.root).start()
        server.applySettings()
        anahtar = StandInAccounts.newAccount(server).first
        CloudSync.init(RuntimeEnvironment.getApplication())
        CloudSync.p.edit().clear().putString("anahtar", anahtar).commit()
        SafeUsageConsent.needsAcceptance.value = false
    }

    @After
    fun stop() {
        server.clearSettings()
        server.close()
        SafeUsageConsent.needsAcceptance.value = false
    }

    @Test
    fun serverRequiringAcceptanceBlocksTheConsent() = runBlocking {
        FetchVehicleListTask().run()
        assertTrue(server.requests.any { it == "GET /bulut/Bulut/GuvenliKullanim?dil=" + AppLanguages.current.code })
        assertTrue(SafeUsageConsent.needsAcceptance.value)
        assertFalse(SafeUsageConsent.isAccepted(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun replyForAnEndedSessionIsIgnored() = runBlocking {
        // The session key changes while the request runs: the reply no longer applies.
        server.onRequest = { if ("/Bulut/GuvenliKullanim" in it) CloudSync.p.edit().putString("anahtar", "oturum-2").commit() }
        FetchVehicleListTask().run()
        assertTrue(server.requests.any { "/Bulut/GuvenliKullanim" in it })
        assertFalse(SafeUsageConsent.needsAcceptance.value)
    }

    @Test
    fun acceptanceInALanguageTheTextLacksIsConfirmedByTheServersCheck() = runBlocking {
        // The asset has no German text, so the English text is the one accepted.
        val app = RuntimeEnvironment.getApplication()
        val onceki = AppLanguages.current.code
        AppLanguages.setLanguage("de")
        try {
            SafeUsageConsent.syncApproval(app, anahtar)
            SafeUsageConsent.checkRemoteApproval(app, anahtar) { true }
            assertFalse(SafeUsageConsent.needsAcceptance.value)
            assertTrue(SafeUsageConsent.isAccepted(app))
        } finally {
            AppLanguages.setLanguage(onceki)
        }
    }
}
