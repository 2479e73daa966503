package app.sync

import android.content.Context
import app.trip.AppPreferences
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** Remote commands from the phone (job 33): the licence gate, the cloud's echo of the command, its time budget, then the car side. */
@RunWith(RobolectricTestRunner::class)
class CommandSenderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val istekler = CopyOnWriteArrayList<Triple<String, String?, String>>()
    private val komut = JSONObject("""{"komutKod":"k1","tur":"kilitle","deger":null,"olusturmaMs":1000,"sonGecerlilikMs":41000}""")
    @Volatile private var onay = JSONObject()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            istekler += Triple(ex.requestURI.toString(), ex.requestHeaders.getFirst("Authorization"), ex.requestBody.readBytes().decodeToString())
            val govde = JSONObject().put("success", true).put("model", if (ex.requestURI.path.endsWith("/Bulut/Komut")) onay else JSONObject())
            val bytes = govde.toString().toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
        System.setProperty("torvetro.bulutSunucu", "http://127.0.0.1:${address.port}/")
    }

    @After
    fun stop() {
        System.clearProperty("torvetro.bulutSunucu")
        server.stop(0)
    }

    @Test
    fun withoutAnActiveLicenceTheCommandIsRefusedAndTheRefusalReported() = runBlocking {
        AppPreferences(context).prefs.edit().putBoolean("telefondanKontrol", true).commit()
        CommandExecutionJob(AppPreferences(context), context, "oturum-1", "ARAC-7", komut, ResultContext("oturum-1", "ARAC-7", "pz", "k1"))()
        val sonuc = istekler.single()
        assertTrue(sonuc.first, sonuc.first.endsWith("/Bulut/KomutSonuc"))
        assertEquals("Bearer oturum-1", sonuc.second)
        val govde = JSONObject(sonuc.third)
        assertEquals(listOf("ARAC-7", "k1", "reddedildi"), listOf(govde.getString("aracKod"), govde.getString("komutKod"), govde.getString("durum")))
    }

    @Test
    fun onlyACommandTheCloudEchoesInTimeReachesTheCar() = runBlocking {
        // The cloud's copy has not been marked received: refused without reaching the car.
        onay = JSONObject(komut.toString()).put("durum", "bekliyor").put("sunucuZamanMs", 11_000)
        assertEquals("Komutun güncel teslim durumu veya kimliği doğrulanamadı.", CommandSender.sendCommand(context, "oturum-1", "ARAC 7", komut).mesaj)
        assertTrue(istekler.last().first, istekler.last().first.endsWith("/Bulut/Komut?aracKod=ARAC+7&komutKod=k1"))
        assertEquals("Bearer oturum-1", istekler.last().second)
        // Received, but the server's clock already stands at the command's end: no time is left.
        onay.put("durum", "alindi").put("sunucuZamanMs", 41_000)
        assertEquals("Komutun sunucudaki süresi doldu veya süre bilgisi doğrulanamadı.", CommandSender.sendCommand(context, "oturum-1", "ARAC 7", komut).mesaj)
        // In time: the command goes to the car side, whose safe-use consent (not given here) refuses it.
        onay.put("sunucuZamanMs", 11_000)
        val sonuc = CommandSender.sendCommand(context, "oturum-1", "ARAC 7", komut)
        assertEquals("reddedildi" to "Güvenli kullanım koşullarını kurulum ekranından kabul edin.", sonuc.durum to sonuc.mesaj)
        // Each refusal is in the command log, from the phone.
        val gunluk = File(context.getExternalFilesDir(null) ?: context.filesDir, "komutlar").listFiles()!!.flatMap { it.readLines() }.map(::JSONObject)
        assertEquals(3, gunluk.count { it.getString("tur") == "kilitle" && it.getString("kaynak") == "telefon" && it.getString("durum") == "reddedildi" })
    }
}
