package app.sync

import android.content.Context
import app.trip.AppPreferences
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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

/** Remote commands from the phone: the licence gate, the cloud's echo of the command, its time budget, then the car side. */
@RunWith(RobolectricTestRunner::class)
class CommandSenderTest {
    @get:Rule val folder = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private lateinit var anahtar: String
    private lateinit var arac: String

    @Before
    fun start() {
        server = StandInServer(folder.root).start()
        server.applySettings()
        anahtar = StandInAccounts.newAccount(server).first
        arac = StandInAccounts.linkCar(server, anahtar)
    }

    @After
    fun stop() {
        server.clearSettings()
        server.close()
    }

    /** The phone queues command [kod] for the car, valid from [olusturmaMs] to [sonMs]; the payload the car is handed. */
    private fun queue(kod: String, olusturmaMs: Long, sonMs: Long): JSONObject {
        val komut = JSONObject().put("tur", "kilitle").put("deger", JSONObject.NULL).put("olusturmaMs", olusturmaMs).put("sonGecerlilikMs", sonMs)
        File(folder.root, "telefon/komutlar/$arac").apply { mkdirs() }.resolve("$kod.json").writeText(komut.toString())
        return JSONObject(komut.toString()).put("komutKod", kod)
    }

    @Test
    fun withoutAnActiveLicenceTheCommandIsRefusedAndTheRefusalReported() = runBlocking {
        val komut = queue("k1", System.currentTimeMillis(), System.currentTimeMillis() + 40_000)
        AppPreferences(context).prefs.edit().putBoolean("telefondanKontrol", true).commit()
        CommandExecutionJob(AppPreferences(context), context, anahtar, arac, komut, ResultContext(anahtar, arac, "pz", "k1"))()
        // The car never fetched the command; the phone gets the refusal.
        assertEquals(listOf("POST /bulut/Bulut/KomutSonuc"), server.requests.filter { "/Bulut/Komut" in it })
        assertEquals("reddedildi", JSONObject(File(folder.root, "telefon/komut-sonuclari/k1.json").readText()).getString("durum"))
    }

    @Test
    fun onlyACommandTheCloudHandsOutInTimeReachesTheCar() = runBlocking {
        // Its time ended before the car asked: the cloud hands it out as expired, and it is refused.
        val eski = queue("k0", System.currentTimeMillis() - 60_000, System.currentTimeMillis() - 20_000)
        assertEquals("Komutun güncel teslim durumu veya kimliği doğrulanamadı.", CommandSender.sendCommand(context, anahtar, arac, eski).mesaj)
        assertTrue(server.requests.last(), server.requests.last().endsWith("/Bulut/Komut?aracKod=$arac&komutKod=k0"))
        // In time: the command goes to the car side, whose safe-use consent (not given here) refuses it.
        val komut = queue("k1", System.currentTimeMillis(), System.currentTimeMillis() + 40_000)
        val sonuc = CommandSender.sendCommand(context, anahtar, arac, komut)
        assertEquals("reddedildi" to "Güvenli kullanım koşullarını kurulum ekranından kabul edin.", sonuc.durum to sonuc.mesaj)
        // The cloud hands a command out once: asked again, it is refused without reaching the car.
        assertEquals("Komut süresi sunucudan doğrulanamadı; araca komut gönderilmedi (ApiException).",
            CommandSender.sendCommand(context, anahtar, arac, komut).mesaj)
        // Each refusal is in the command log, from the phone.
        val gunluk = File(context.getExternalFilesDir(null) ?: context.filesDir, "komutlar").listFiles()!!.flatMap { it.readLines() }.map(::JSONObject)
        assertEquals(3, gunluk.count { it.getString("tur") == "kilitle" && it.getString("kaynak") == "telefon" && it.getString("durum") == "reddedildi" })
    }
}
