package app.torvetro.arac.byd

import android.content.Context
import app.consent.SafeUsageConsent
import app.input.localize
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The command executor's guards (job 4), behind the safe-use consent: the platform, then the command name, then its value. */
@RunWith(RobolectricTestRunner::class)
class AracKomutlariTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun temizle() {
        YetenekDeposu.ayarla(null, AracYetenekProfili())
    }

    @Test
    fun refusesUnknownPlatformsCommandsAndValuesAndLogsEach() = runBlocking {
        // The consent as the setup screen stores it once the user accepts this version of the text.
        context.getSharedPreferences("torvetro-guvenli-kullanim", 0).edit()
            .putString("surum", SafeUsageConsent.getVersion(context)).putLong("kabulMs", 1L).commit()
        YetenekDeposu.ayarla(null, AracYetenekProfili())
        assertEquals(localize("ak.platformYok"), YerelKontrol.uygula(context, "tavan", 1, "ekran").mesaj)
        YetenekDeposu.ayarla(null, AracYetenekProfili(platform = Platform.DILINK3))
        assertEquals(localize("ak.bilinmeyenKomut"), YerelKontrol.uygula(context, "ucur", 1, "ekran").mesaj)
        // The shade takes no gap value (5); the roof does.
        assertEquals(localize("ak.gecersizDeger"), YerelKontrol.uygula(context, "perde", 5, "ekran").mesaj)

        val gunluk = File(context.getExternalFilesDir(null) ?: context.filesDir, "komutlar").listFiles()!!
            .flatMap { it.readLines() }.map(::JSONObject).filter { it.getString("kaynak") == "ekran" }
        assertEquals(listOf("tavan", "ucur", "perde"), gunluk.filter { it.getString("mesaj") == "engellendi" }.map { it.getString("tur") })
        assertEquals(setOf("reddedildi"), gunluk.map { it.getString("durum") }.toSet())
    }
}
