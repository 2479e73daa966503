package app.automation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.hardware.bydauto.BYDAutoFeatureIds
import android.hardware.bydauto.StandInCar
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.AracStandIn
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu
import app.trip.CarSnapshot
import app.trip.ReadingCache
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules engine: a stored rule fires on its rising edge when its condition holds, then waits out its repeat time; state and switch-on triggers. */
@RunWith(RobolectricTestRunner::class)
class KuralDegerlendiriciTest {
    @Test
    fun risingSpeedFiresOnceThenCoolsDownAndConditionBlocks() {
        SignalCatalog.loadCatalogs(RuntimeEnvironment.getApplication())
        // The rule as the store keeps it (the tree's id pattern is a blank literal, which only an empty code matches).
        val rule = AutomationParser.parse(
            """[{"kod":"","ad":"Hız","etkin":true,"tetikler":["yukari:hiz"],"esikler":{"yukari:hiz":50},"tekrarSn":60,
               "kosullar":[{"alan":"vites","islem":"esit","deger":4}],"adimlar":[{"tur":"sessiz"}]}]""",
        ).single()
        assertTrue(rule.isValid())
        val engine = KuralDegerlendirici()
        val saved = HashMap<String, Long>()
        fun tick(t: Long, hiz: Double, vites: Double): Boolean {
            val sample = AutomationSample(mapOf("hiz" to Value(t, hiz), "vites" to Value(t, vites)), null, emptyMap())
            return engine.evaluate(rule, sample, t, 600, 2, t / 60_000L, { saved[it] }, { k, v -> saved[k] = v })
        }
        assertFalse(tick(0L, 40.0, 4.0))
        assertTrue(tick(1_000L, 55.0, 4.0))
        assertEquals("tetik", engine.lastReason)
        assertEquals("yukari:hiz=55", engine.getFiredEvent(""))
        assertFalse(tick(2_000L, 60.0, 4.0)) // still above: no new edge
        assertEquals(null, engine.lastReason)
        assertFalse(tick(3_000L, 40.0, 4.0))
        assertFalse(tick(4_000L, 51.0, 4.0)) // a new edge inside the 60 s repeat time
        assertEquals("bekleme", engine.lastReason)
        assertFalse(tick(70_000L, 40.0, 1.0))
        assertFalse(tick(71_000L, 52.5, 1.0)) // edge, but the gear is P
        assertEquals("kosul", engine.lastReason)
        assertTrue(tick(72_000L, 30.0, 4.0).not() && tick(73_000L, 52.5, 4.0))
        assertEquals("yukari:hiz=52.5", engine.getFiredEvent(""))
    }

    @Test
    fun aRuleOnATwoStateSignalIsValidAndFiresOnItsTransition() {
        SignalCatalog.loadCatalogs(RuntimeEnvironment.getApplication())
        // The car switched off ("gecis:aracAcik:0", the run record's "aracKapaninca").
        val rule = AutomationParser.parse(
            """[{"kod":"","ad":"Kapanış","etkin":true,"tetikler":["gecis:aracAcik:0"],"adimlar":[{"tur":"sessiz"}]}]""",
        ).single()
        assertTrue(rule.isValid())
        val engine = KuralDegerlendirici()
        fun tick(t: Long, acik: Double) = engine.evaluate(rule, AutomationSample(mapOf("aracAcik" to Value(t, acik)), null, emptyMap()),
            t, 600, 2, t / 60_000L, { null }, { _, _ -> })
        assertFalse(tick(0L, 1.0))
        assertTrue(tick(1_000L, 0.0))
        assertEquals("gecis:aracAcik:0", engine.getFiredEvent(""))
    }

    @Test
    fun theSwitchOnTriggerFiresWhenTheCarsPowerLevelRises() {
        SignalCatalog.loadCatalogs(RuntimeEnvironment.getApplication())
        val rule = AutomationParser.parse(
            """[{"kod":"","ad":"Açılış","etkin":true,"tetikler":["acilis"],"adimlar":[{"tur":"sessiz"}]}]""",
        ).single()
        val engine = KuralDegerlendirici()
        // One tick of the rule loop on the car's reading (AppRepository's sample, as its loop builds it).
        fun tick(t: Long, guc: Double): Boolean {
            ReadingCache.snapshot.value = CarSnapshot(t, mapOf("bodywork.getPowerLevel" to
                OlcumSonucu(Metrikler.bul("bodywork.getPowerLevel")!!, guc, guc, OlcumDurumu.CALISIYOR)))
            return engine.evaluate(rule, AppRepository.buildSample(rule, t, emptyMap()), t, 600, 2, t / 60_000L, { null }, { _, _ -> })
        }
        val t = System.currentTimeMillis()
        assertFalse(tick(t, 0.0))
        assertTrue(tick(t + 1_000L, 2.0))
        assertEquals("acilis", engine.getFiredEvent(""))
    }

    @Test
    fun aRuleOnADoorFiresFromTheCarsReadings() {
        val app = AracStandIn.parkEt()
        SignalCatalog.loadCatalogs(app)
        // The front left door opened: a signal that only the catalog's door entries let the reader read.
        val rule = AutomationParser.parse(
            """[{"kod":"","ad":"Kapı","etkin":true,"tetikler":["gecis:kapiSolOn:1"],"adimlar":[{"tur":"sessiz"}]}]""",
        ).single()
        assertTrue(rule.isValid())
        val engine = KuralDegerlendirici()
        val kapi = Metrikler.bul("bodywork.getDoorState(1)")!!
        // One round of the car's read loop (OkumaDongusu), then one tick of the rule loop on AppRepository's sample.
        fun tick(t: Long): Boolean {
            ReadingCache.mergeReadings(CarSnapshot(t, mapOf(kapi.kimlik to AracOkuyucu(app).oku(kapi))))
            return engine.evaluate(rule, AppRepository.buildSample(rule, t, emptyMap()), t, 600, 2, t / 60_000L, { null }, { _, _ -> })
        }
        val t = System.currentTimeMillis()
        assertFalse(tick(t))
        StandInCar.set(BYDAutoFeatureIds.BODYWORK_LEFT_HAND_FRONT_DOOR, 1)
        assertTrue(tick(t + 1_000L))
        assertEquals("gecis:kapiSolOn:1", engine.getFiredEvent(""))
    }

    @Test
    fun aStepOnlySignalIsNoStepConditionKeyInARuleWithARegion() {
        val alan = SignalCatalog::class.java.getDeclaredField("signalsByCode").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST") val katalog = alan.get(null) as Map<String, Signal>
        alan.set(null, katalog + ("adimSinyali" to Signal("adimSinyali", "arac", false, "", setOf(0, 1), 30, false, writeOnlyForStep = true)))
        try {
            // Waiting on a step-only signal: refused without a region, and so with one.
            val rule = AutomationRule(code = "", name = "Bölge", steps = listOf(Step("kosulBekle", "", Condition("adimSinyali", "esit", 1.0))),
                region = Region("Ev", 41.0, 29.0, 100))
            assertFalse(rule.copy(region = null).isValid())
            assertFalse(rule.isValid())
        } finally {
            alan.set(null, katalog)
        }
    }
}
