package app.consent

import app.i18n.AppLanguages
import app.sync.CloudSync
import app.sync.FetchVehicleListTask
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Safe-usage consent (job 49), as the cloud's vehicle-list refresh runs it: the server asks for acceptance, so remote
 * car commands stay refused.
 */
@RunWith(RobolectricTestRunner::class)
class SafeUsageConsentTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val seen = CopyOnWriteArrayList<Pair<String, String?>>()
    @Volatile private var onConsentRequest: () -> Unit = {}

    @Before
    fun start() {
        server.createContext("/") { ex ->
            seen += ex.requestURI.toString() to ex.requestHeaders.getFirst("Authorization")
            val body = if (ex.requestURI.path.endsWith("/Bulut/GuvenliKullanim")) {
                onConsentRequest()
                """{"success":true,"model":{"kabulGerekli":true,"surum":"guvenli-kullanim-9.abc"}}"""
            } else """{"success":true,"model":{}}"""
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("torvetro.bulutSunucu", "http://127.0.0.1:${server.address.port}/")
        CloudSync.init(RuntimeEnvironment.getApplication())
        CloudSync.p.edit().clear().putString("anahtar", "oturum-1").commit()
        SafeUsageConsent.needsAcceptance.value = false
    }

    @After
    fun stop() {
        System.clearProperty("torvetro.bulutSunucu")
        server.stop(0)
        SafeUsageConsent.needsAcceptance.value = false
    }

    @Test
    fun serverRequiringAcceptanceBlocksTheConsent() = runBlocking {
        FetchVehicleListTask().run()
        val istek = seen.single { it.first.contains("/Bulut/GuvenliKullanim") }
        assertTrue(istek.first.endsWith("?dil=" + AppLanguages.current.code))
        assertEquals("Bearer oturum-1", istek.second)
        assertTrue(SafeUsageConsent.needsAcceptance.value)
        assertFalse(SafeUsageConsent.isAccepted(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun replyForAnEndedSessionIsIgnored() = runBlocking {
        // The session key changes while the request runs: the reply no longer applies.
        onConsentRequest = { CloudSync.p.edit().putString("anahtar", "oturum-2").commit() }
        FetchVehicleListTask().run()
        assertTrue(seen.any { it.first.contains("/Bulut/GuvenliKullanim") })
        assertFalse(SafeUsageConsent.needsAcceptance.value)
    }
}
