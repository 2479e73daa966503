package app.sync

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/** Account handover ("devir"): the panel's request (run under the handover lock as its button does) asks the cloud and keeps the pending request. */
@RunWith(RobolectricTestRunner::class)
class TransferRequestJobTest {
    private val seen = mutableListOf<List<String?>>()
    private val replies = ArrayDeque<Pair<Int, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            seen += listOf(ex.requestURI.path, ex.requestMethod, ex.requestHeaders.getFirst("Authorization"), ex.requestBody.readBytes().decodeToString())
            val (code, body) = replies.removeFirst().let { it.first to it.second.toByteArray() }
            ex.sendResponseHeaders(code, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
    }

    @Before
    fun start() {
        server.start()
        System.setProperty("torvetro.bulutSunucu", "http://127.0.0.1:${server.address.port}/")
        val app = RuntimeEnvironment.getApplication()
        CloudSync.init(app)
        CloudSync.p.edit().putString("anahtar", "anahtar-1").putString("hesap", "hesap-1").commit()
        DevirManager.init(app)
        DevirManager.stateFlow.value = ViewState(asama = AccountType.BASKA_HESAP)
    }

    @After
    fun stop() {
        System.clearProperty("torvetro.bulutSunucu")
        CloudSync.p.edit().remove("anahtar").remove("hesap").commit()
        DevirManager.resetDevirState()
        server.stop(0)
    }

    private fun press() = runBlocking { AccountLoginCoroutine(true, { TransferRequestJob().run() }, "devir.talep").invoke(this) }

    @Test
    fun requestIsSentAndThePendingRequestKept() {
        replies += 200 to """{"success":true,"model":{"sonMs":1234}}"""
        press()
        assertEquals("/Bulut/DevirIste", seen[0][0])
        assertEquals("POST", seen[0][1])
        assertEquals("Bearer anahtar-1", seen[0][2])
        assertEquals(true, JSONObject(seen[0][3]!!).has("lisansBelge"))
        val state = DevirManager.state.value
        assertEquals(AccountType.TALEP_BEKLIYOR, state.asama)
        assertEquals(1234L, state.sonMs)
        assertEquals(false, state.islemde)
        val prefs = HandoverManager.getPreferences(DevirManager.uyg)
        assertEquals("bekliyor", prefs.getString("talepDurum", null))
        assertEquals(1234L, prefs.getLong("talepSonMs", 0L))
    }

    @Test
    fun existingRequestCountsAndOtherErrorsAreShown() {
        // "talepVar": a request already stands; its deadline comes with the error.
        replies += 409 to """{"success":false,"hataKod":"talepVar","message":"var","model":{"sonMs":999}}"""
        press()
        assertEquals(AccountType.TALEP_BEKLIYOR, DevirManager.state.value.asama)
        assertEquals(999L, DevirManager.state.value.sonMs)

        replies += 500 to """{"success":false,"message":"Sunucu kapalı"}"""
        press()
        assertEquals("Sunucu kapalı", DevirManager.state.value.hata)
        assertEquals(999L, DevirManager.state.value.sonMs)
    }
}
