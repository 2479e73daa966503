package app.torvetro.arac.byd

import android.hardware.bydauto.BYDAutoFeatureIds
import android.hardware.bydauto.StandInCar
import app.automation.AppRepository
import app.automation.AutomationParser
import app.automation.LockStateFilter
import app.automation.SessionState
import app.automation.StepExecutor
import app.i18n.AppLanguages
import app.input.localize
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlin.jvm.internal.Ref
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The command executor, behind the safe-use consent, against the car stand-in. */
@RunWith(RobolectricTestRunner::class)
class AracKomutlariTest {
    private val context = AracStandIn.parkEt().also { AracStandIn.onayla(it) }

    @After
    fun temizle() {
        YetenekDeposu.ayarla(null, AracYetenekProfili())
        AppLanguages.setLanguage("tr")
    }

    private fun gunluk() = File(context.getExternalFilesDir(null) ?: context.filesDir, "komutlar").listFiles()!!
        .flatMap { it.readLines() }.map(::JSONObject).filter { it.getString("kaynak") == "ekran" }

    @Test
    fun fanCommandSetsTheCarsFanReadsItBackAndIsLoggedOnce() = runBlocking {
        YetenekDeposu.ayarla(null, AracYetenekProfili(platform = SistemBilgisi.platform()))
        val sonuc = AracKomutlari.uygula(context, "klimaFan", 5, "ekran")
        assertEquals("basarili", sonuc.durum)
        assertEquals(5, StandInCar.get(BYDAutoFeatureIds.AC_WIND_LEVEL))
        assertEquals(listOf("basarili"), gunluk().filter { it.getString("tur") == "klimaFan" }.map { it.getString("durum") })
    }

    @Test
    fun refusesUnknownPlatformsCommandsAndValuesAndLogsEach() = runBlocking {
        YetenekDeposu.ayarla(null, AracYetenekProfili())
        assertEquals(localize("ak.platformYok"), YerelKontrol.uygula(context, "tavan", 1, "ekran").mesaj)
        YetenekDeposu.ayarla(null, AracYetenekProfili(platform = Platform.DILINK3))
        assertEquals(localize("ak.bilinmeyenKomut"), YerelKontrol.uygula(context, "ucur", 1, "ekran").mesaj)
        // The shade takes no gap value (5); the roof does.
        assertEquals(localize("ak.gecersizDeger"), YerelKontrol.uygula(context, "perde", 5, "ekran").mesaj)

        assertEquals(listOf("tavan", "ucur", "perde"), gunluk().map { it.getString("tur") })
        assertEquals(setOf("reddedildi"), gunluk().map { it.getString("durum") }.toSet())
    }

    @Test
    fun windowOpeningCommandsGoToTheirWindow() = runBlocking {
        YetenekDeposu.ayarla(null, AracYetenekProfili(platform = Platform.DILINK3))
        // The left front window is already half open: the command finds it at its target and reports it, its percent
        // in the app language.
        StandInCar.set(BYDAutoFeatureIds.BODYWORK_WINDOW_LEFT_FRONT, 50)
        AppLanguages.setLanguage("en")
        val sonuc = AracKomutlari.uygula(context, "camSolOn", 50, "ekran")
        assertEquals("basarili" to localize("cam.acikYuzde", "cam" to CamKontrolu.Cam.SOL_ON.ad, "yuzde" to "50%"), sonuc.durum to sonuc.mesaj)
    }

    /** Locking an unlocked car on DiLink 3 writes the door-lock setting with the locked code (2) that the lock state reads. */
    @Test
    fun lockCommandWritesTheLockedCode() = runBlocking {
        YetenekDeposu.ayarla(null, AracYetenekProfili(platform = Platform.DILINK3))
        // The stand-in's lock state does not follow the write and its clock stands still, so the read-back wait is cut short.
        withTimeoutOrNull(1_000) { AracKomutlari.uygula(context, "kilitle", null, "ekran") }
        assertEquals(2, StandInCar.get(BYDAutoFeatureIds.SET_CAR_DOOR_LOCK_SET))
    }

    /** A rule's seat-heating step, stored as the editor writes it (V5Komutlari.eylemMetni), is kept and sent to the car. */
    @Test
    fun aRulesSeatHeatingStepIsSentToTheCar() = runBlocking {
        YetenekDeposu.ayarla(null, AracYetenekProfili(platform = Platform.DILINK3))
        val kural = AutomationParser.parse(
            """[{"kod":"","ad":"Koltuk","adimlar":[{"tur":"arac","deger":"${V5Komutlari.eylemMetni(V5Komutlari.KOLTUK_ISITMA_SURUCU, 1)}"}]}]""",
        ).single()
        try {
            assertTrue(AppRepository.save(context, kural))
            StepExecutor(SessionState(), kural, this, StringBuilder(), Ref.BooleanRef(), "elle", context, "k1", null,
                LockStateFilter(kural, null), null).invoke(kural.steps.single())
            // The stand-in car has no seat-heating setter, so the car refuses it; the command reached it.
            val satir = File(context.getExternalFilesDir(null) ?: context.filesDir, "komutlar").listFiles()!!
                .flatMap { it.readLines() }.map(::JSONObject).single { it.getString("kaynak") == "otomasyon" }
            assertEquals(V5Komutlari.KOLTUK_ISITMA_SURUCU to 1, satir.getString("tur") to satir.getInt("deger"))
        } finally {
            AppRepository.deleteRule("")
        }
    }
}
