package app.torvetro.arac.servis

import android.hardware.bydauto.BYDAutoFeatureIds
import android.hardware.bydauto.StandInCar
import app.automation.SignalCatalog
import app.automation.SignalReader
import app.torvetro.arac.byd.AmbiyansPaneli
import app.torvetro.arac.byd.AnahtarOtaYolu
import app.torvetro.arac.byd.AracModelleri
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.AracStandIn
import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.arac.byd.KabinSicakligi
import app.torvetro.arac.byd.OkumaDongusu
import app.torvetro.arac.byd.OkumaKipi
import app.torvetro.arac.byd.OkumaPlani
import app.torvetro.arac.byd.OkumaZamanlayici
import app.torvetro.arac.byd.OlayKaynagi
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.byd.SinyalOlayi
import app.torvetro.arac.byd.SistemBilgisi
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.gosterge.GaugeAssistController
import app.trip.CarSnapshot
import app.trip.EventStore
import app.trip.ReadingCache
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController

/** The service's car work against the car stand-in: probe and read loop with the car's events, a CAN reader, the ambient-light feed. */
@RunWith(RobolectricTestRunner::class)
class TorvetroServisiTest {
    private val app = AracStandIn.parkEt()
    private var servis: ServiceController<TorvetroServisi>? = null

    init {
        // Detected, not yet probed.
        YetenekDeposu.ayarla(null, AracYetenekProfili(platform = SistemBilgisi.platform()))
        ReadingCache.snapshot.value = null
    }

    private fun baslat() {
        servis = Robolectric.buildService(TorvetroServisi::class.java).create()
    }

    private fun bekle(kosul: () -> Boolean) {
        val son = System.currentTimeMillis() + 10_000
        while (!kosul() && System.currentTimeMillis() < son) Thread.sleep(20)
    }

    @After
    fun durdur() {
        servis?.destroy()
        AmbiyansPaneli.ayarla(app, false)
        YetenekDeposu.ayarla(null, AracYetenekProfili())
    }

    @Test
    fun startProbesTheCarAndTheReadLoopFillsTheSnapshot() {
        baslat()
        bekle { YetenekDeposu.guncel.probZamaniMs > 0L && ReadingCache.snapshotView.value != null }
        val profil = YetenekDeposu.guncel
        assertEquals(Platform.DILINK3, profil.platform)
        assertEquals(AracModelleri.SEAL, profil.model)
        assertEquals("13.1.32.2307141.1", profil.yazilimSurumu)
        val doluluk = ReadingCache.snapshotView.value!!.results["statistic.getElecPercentageValue"]!!
        assertEquals(OlcumDurumu.CALISIYOR, doluluk.durum)
        assertEquals(80.0, doluluk.deger!!, 0.0)
        // The snapshot is stamped after its reads: each reading is settled at the snapshot's time (DataCollector's rule).
        val anlik = ReadingCache.snapshotView.value!!
        val acik = anlik.results.keys.filter { anlik.readValue(it) != null && !anlik.isSettled(anlik.timeMs, it) }
        assertEquals(emptyList<String>(), acik)
    }

    @Test
    fun aFrontDoorOpenedAndShutWithinASecondIsLoggedAsTwoEvents() {
        baslat()
        // The car's listeners are registered, and the doors were just read (parked, the access tier reads them every 5 s).
        bekle { OlayKaynagi.kayitliMi("kapi") }
        bekle { System.currentTimeMillis() - (ReadingCache.snapshotView.value?.measureTimes?.get("bodywork.getDoorState(1)") ?: 0L) < 200 }
        val basla = System.currentTimeMillis()
        StandInCar.set(BYDAutoFeatureIds.BODYWORK_LEFT_HAND_FRONT_DOOR, 1)
        Thread.sleep(500)
        StandInCar.set(BYDAutoFeatureIds.BODYWORK_LEFT_HAND_FRONT_DOOR, 0)
        // Each event wakes the read loop, which reads the doors at once; the trip recorder logs both changes (GUVENLIK tab).
        fun kapi() = EventStore.events.value.filter { it.tur == "kapi1" && it.zamanMs >= basla }.map { it.deger to it.onceki }
        bekle { kapi().size == 2 }
        assertEquals(listOf(0 to 1, 1 to 0), kapi())
    }

    @Test
    fun whileTheParkReportAsksForTheHoldThe12VReadingIsReadAgainWithinTenSeconds() {
        // Parked and off, phone control on, the park card's 12 V limit set: the app asks the helper for the park hold.
        StandInCar.set(BYDAutoFeatureIds.BODYWORK_POWER_LEVEL, 0)
        app.getSharedPreferences("torvetro", 0).edit().putBoolean("telefondanKontrol", true).putFloat("parkAkuSiniri", 12f).commit()
        baslat()
        fun aku() = ReadingCache.snapshotView.value?.measureTimes?.get("ota.getBatteryPowerVoltage")
        bekle { aku() != null && GaugeAssistController.parkReport(app) != null }
        assertNotNull(GaugeAssistController.parkReport(app))
        val ilk = aku()!!
        // The park link's plan reads 12 V every 10 s (60 s otherwise), so the helper never sees it older than 30 s.
        val son = System.currentTimeMillis() + 13_000
        while (aku() == ilk && System.currentTimeMillis() < son) Thread.sleep(50)
        assertTrue("12 V read again ${aku()!! - ilk} ms later", aku()!! - ilk in 1..12_000)
    }

    @Test
    fun withTheCarOffInParkItCountsAsOffBetweenPowerReadsAndEnginePowerIsReadEvery30Seconds() {
        StandInCar.set(BYDAutoFeatureIds.BODYWORK_POWER_LEVEL, 0)
        val acikSayilan = ArrayList<Long>()
        val guc = ArrayList<Long>()
        val anlik = okumaTurlari { simdi, kapali, onceki, yeni ->
            if (onceki != null && !kapali) acikSayilan += simdi
            if ("engine.getEnginePower" in yeni.results) guc += simdi
        }
        assertEquals(OkumaKipi.PARK, OkumaPlani.kip(anlik))
        assertEquals(emptyList<Long>(), acikSayilan)
        // The first round's read set the next one 10 s on; from there on the tier waits 30 s, less the half of P's 2 s
        // base tick that the scheduler may fire early.
        val araliklar = guc.zipWithNext { a, b -> b - a }.drop(1)
        assertTrue("engine power read at $guc", araliklar.isNotEmpty() && araliklar.all { it >= 29_000L })
    }

    @Test
    fun inParkTheAutomationsCabinPm25StaysFreshBetweenItsReads() {
        SignalCatalog.loadCatalogs(app)
        // No dial or rule trigger asks for it, so only the PM tier reads it (a rule's step or HTTP template).
        OkumaPlani.kadranAyarla(emptySet())
        OkumaPlani.otomasyonAyarla(emptySet())
        val bos = ArrayList<Long>()
        // Two minutes of rounds in P; at each round's start the automation reads the cabin PM2.5 (pmIc, trusted 30 s)
        // from the readings so far.
        val anlik = okumaTurlari(120_000L) { simdi, _, onceki, _ ->
            if (onceki != null && SignalReader.readSignal(onceki, simdi, "pmIc") == null) bos += simdi
        }
        assertEquals(OkumaKipi.PARK, OkumaPlani.kip(anlik))
        assertEquals(emptyList<Long>(), bos)
    }

    @Test
    fun inDrivingThePowerLevelIsNeverOlderThan10SecondsAtARound() {
        StandInCar.set(BYDAutoFeatureIds.GEARBOX_AUTO_MODE_TYPE, 4)
        StandInCar.set(BYDAutoFeatureIds.SPEED_CURRENT_SPEED, 57.0)
        val yaslar = ArrayList<Long>()
        // The age the dial's READY mark judges (VehicleSnapshotFactory's ready: fresh below 10001 ms), taken at the end
        // of each round's reads, just before its readings are merged: the oldest the reading gets.
        val anlik = okumaTurlari { _, _, onceki, yeni ->
            onceki?.updateTimes?.get("bodywork.getPowerLevel")?.let { yaslar += yeni.timestampMs - it }
        }
        assertEquals(OkumaKipi.SURUS, OkumaPlani.kip(anlik))
        assertTrue(yaslar.isNotEmpty())
        // D's 500 ms tick: a read fires up to 250 ms early, the next one up to a 600 ms round late, so a 10 s interval
        // left the reading 10.2 s old; a 7 s one keeps it below 8 s.
        assertEquals(emptyList<Long>(), yaslar.filter { it >= 10_001L })
    }

    @Test
    fun shiftingFromPToDLeavesNoReadingOutOfTheOutputSnapshot() {
        // Only this drive's readings: an earlier test's may still stand in the cache's tracker (a later measure time
        // there would hold this drive's readings back).
        ReadingCache.tracker.let { iz -> listOf(iz.lastUpdates, iz.lastSeenTimes, iz.resumeTimes).forEach { it.clear() } }
        var gucMs = Long.MAX_VALUE
        val eksik = ArrayList<String>()
        val anlik = okumaTurlari(15_000L) { simdi, _, _, yeni ->
            // In P the engine power is read every 10 s; about 4 s after a read the gear goes to D, which the next round
            // reads, about 6 s after the engine power.
            if ("engine.getEnginePower" in yeni.results) gucMs = simdi
            else if (simdi - gucMs >= 4_000L) StandInCar.set(BYDAutoFeatureIds.GEARBOX_AUTO_MODE_TYPE, 4)
            ReadingCache.mergeReadings(yeni)
            eksik += ReadingCache.snapshotView.value!!.results.keys - ReadingCache.outputSnapshotView.value!!.results.keys
        }
        assertEquals(OkumaKipi.SURUS, OkumaPlani.kip(anlik))
        assertEquals(emptyList<String>(), eksik)
    }

    /**
     * [sureMs] (a minute unless given) of the read loop's rounds (OkumaDongusu) on a clock of the test's own that starts
     * at the wall clock's now (so the rounds can go through ReadingCache): the reads (OkumaDongusu.turOku) take 100 ms,
     * then the round waits the base tick of the mode it found. [tur] sees each round's start, whether the car counted as
     * off, the snapshot before the round and the round's readings; the last snapshot is returned. A signal event's window
     * (SinyalOlayi, 10 s of real time) that an earlier test opened is let close first, so the tick is the mode's own.
     */
    private fun okumaTurlari(sureMs: Long = 60_000L, tur: (simdi: Long, kapali: Boolean, onceki: CarSnapshot?, yeni: CarSnapshot) -> Unit): CarSnapshot? {
        bekle { !SinyalOlayi.pencereAcik() }
        val okuyucu = AracOkuyucu(app)
        val zamanlayici = OkumaZamanlayici()
        var anlik: CarSnapshot? = null
        var simdi = System.currentTimeMillis()
        val son = simdi + sureMs
        while (simdi < son) {
            val kapali = OkumaPlani.kapaliMi(anlik, simdi, true)
            val sonuclar = LinkedHashMap<String, OlcumSonucu>()
            val kip = OkumaDongusu.turOku(anlik, sonuclar, okuyucu::oku) { zamanlayici.zamaniGelenler(simdi, it, false, false, kapali = kapali).flatMap { OkumaPlani.liste(it) } }
            val duvar = simdi + 100L
            val yeni = CarSnapshot(duvar, sonuclar)
            tur(simdi, kapali, anlik, yeni)
            if (yeni.results.isNotEmpty()) anlik = anlik?.let { yeni.copy(results = it.results + yeni.results, measureTimes = it.measureTimes + yeni.measureTimes) } ?: yeni
            simdi = duvar + OkumaPlani.tabanMs(kip)
        }
        return anlik
    }

    /** A frame of the cabin-temperature entry (0x4EB, 6, 0): data byte 1 - 128 is the temperature. */
    private fun kabinCercevesi(ham: Int) = byteArrayOf(0, 0, 0x04, 0xEB.toByte(), 6, 0, 6, ham.toByte(), 0, 0, 0, 0, 0, 0)

    @Test
    fun cabinTemperatureFramesAreReadWhileTheCarIsOn() {
        baslat()
        bekle {
            StandInCar.postRaw(AnahtarOtaYolu.AYGIT, AnahtarOtaYolu.OLAY, kabinCercevesi(150))
            KabinSicakligi.taze() == 22
        }
        assertEquals(22, KabinSicakligi.taze())
    }

    @Test
    fun cabinTemperatureIsNotSubscribedWhileTheCarIsOff() {
        StandInCar.set(BYDAutoFeatureIds.BODYWORK_POWER_LEVEL, 0)
        baslat()
        Thread.sleep(1_000)
        StandInCar.postRaw(AnahtarOtaYolu.AYGIT, AnahtarOtaYolu.OLAY, kabinCercevesi(160))
        assertNotEquals(32, KabinSicakligi.taze())
    }

    @Test
    fun ambientPanelFeedsTheAmplifierWhileOn() {
        AmbiyansPaneli.ayarla(app, true)
        baslat()
        bekle { StandInCar.get(BYDAutoFeatureIds.AUDIO_AMBIENT_LIGHT_FREQ) != null }
        assertArrayEquals(IntArray(16) { 15 }, StandInCar.get(BYDAutoFeatureIds.AUDIO_AMBIENT_LIGHT_FREQ) as IntArray)
        // Media work mode (2), started (1).
        assertEquals(2, StandInCar.get(BYDAutoFeatureIds.AUDIO_MEDIA_AUDIO_WORKING_MODE))
        assertEquals(1, StandInCar.get(BYDAutoFeatureIds.AUDIO_MEDIA_AUDIO_WORKING_STATE))
    }

    @Test
    fun ambientPanelDoesNotFeedWithTheCarOff() {
        StandInCar.set(BYDAutoFeatureIds.BODYWORK_POWER_LEVEL, 0)
        AmbiyansPaneli.ayarla(app, true)
        baslat()
        Thread.sleep(1_500)
        assertNull(StandInCar.get(BYDAutoFeatureIds.AUDIO_AMBIENT_LIGHT_FREQ))
    }
}
