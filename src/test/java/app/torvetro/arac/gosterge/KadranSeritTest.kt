package app.torvetro.arac.gosterge

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File

/**
 * The dial strip's cluster theme: the strip decision runs ProjectionStartTask, which patches the
 * cluster's pages from its bundle through DashThemeInstaller (RccQmlPatcher, QmlMusicPatcher) and then re-applies
 * the ADAS box hide; a removal rolls the theme back.
 */
@RunWith(RobolectricTestRunner::class)
class KadranSeritTest {
    @get:Rule val klasor = TemporaryFolder()

    private val cluster = """
        import com.byd.DataSource 1.0
        Item {
            property bool tam: DataSource.naviType === DataSource.NAVI_TYPE_FULL_SCREEN
            property int uyari: DataSource.lowPowerBatLight + DataSource.lowFuelLight
            Item {
                id: driveRangeInfoContainerId
                Image { }
            }
        }
    """.trimIndent()
    private val levha = "import com.byd.DataSource\nItem {\n  Image {\n    id: trafficSignRecognitionId\n  }\n" +
        "  Image {\n    id: speedLimitWarningLight\n  }\n}"
    private val medya = """
        import com.byd.DataSource 1.0
        Item {
            id: rootId
            property string mediaString: ""
            property int musicDelayCnt: 0
            Timer { id:timerId; interval: 500 }
            function procssMusicChang() { }
            Connections {
                target: DataSource
                function onMediaInfoStringChanged() {
                    mediaString = DataSource.mediaInfoString;
                }
            }
            Text {
                id: m_Text
                text: mediaString
            }
        }
    """.trimIndent()

    /** A version 1 Qt resource bundle: kadran/{cluster.qml, WarinLightLayout.qml, alwaysDisplay/MediaInfo.qml}. */
    private fun paket(): ByteArray {
        // name, directory children (first, count) or the file's contents
        val girdiler = listOf<Triple<String, Pair<Int, Int>?, String?>>(
            Triple("", 1 to 1, null), Triple("kadran", 2 to 3, null), Triple("cluster.qml", null, cluster),
            Triple("WarinLightLayout.qml", null, levha), Triple("alwaysDisplay", 5 to 1, null), Triple("MediaInfo.qml", null, medya),
        )
        val veri = ByteArrayOutputStream().let { DataOutputStream(it) to it }
        val adlar = ByteArrayOutputStream().let { DataOutputStream(it) to it }
        val agac = ByteArrayOutputStream().let { DataOutputStream(it) to it }
        for ((ad, cocuk, icerik) in girdiler) {
            val adYeri = adlar.second.size()
            adlar.first.writeShort(ad.length); adlar.first.writeInt(0); adlar.first.write(ad.toByteArray(Charsets.UTF_16BE))
            agac.first.writeInt(adYeri)
            if (cocuk != null) {
                agac.first.writeShort(2); agac.first.writeInt(cocuk.second); agac.first.writeInt(cocuk.first)
            } else {
                val bayt = icerik!!.toByteArray()
                agac.first.writeShort(0); agac.first.writeShort(0); agac.first.writeShort(0); agac.first.writeInt(veri.second.size())
                veri.first.writeInt(bayt.size); veri.first.write(bayt)
            }
        }
        val veriYeri = 20
        val adYeri = veriYeri + veri.second.size()
        val agacYeri = adYeri + adlar.second.size()
        return ByteArrayOutputStream().also { out ->
            DataOutputStream(out).apply { writeInt(0x71726573); writeInt(1); writeInt(agacYeri); writeInt(veriYeri); writeInt(adYeri) }
            out.write(veri.second.toByteArray()); out.write(adlar.second.toByteArray()); out.write(agac.second.toByteArray())
        }.toByteArray()
    }

    private fun bekle(kosul: () -> Boolean) {
        val son = System.currentTimeMillis() + 10_000L
        while (!kosul() && System.currentTimeMillis() < son) Thread.sleep(20L)
    }

    @Test
    fun stripDecisionInstallsThePatchedThemeThenHidesAdasAndRollsBack() {
        val app = RuntimeEnvironment.getApplication()
        File(klasor.root, "kadran.rcc").writeBytes(paket())
        DashThemeInstaller.translateDir = File(klasor.root, "tema")
        val tercih = app.getSharedPreferences("gosterge", Context.MODE_PRIVATE)
        tercih.edit().putString("altSeritParca", "adas,baslik,medya").commit()
        GaugeAssistController.appContext = app
        GaugeAssistController.stripParts = setOf("adas", "baslik", "medya")
        val nesil = AdasBoxController.generation

        // The cluster is wanted for mirroring: the strip goes in.
        GaugeAssistController.decideStripOwner(app, "yansit", null)
        bekle { GaugeAssistController.stripActive.value }
        assertEquals("yuklu", GaugeAssistController.stripState.value)
        assertEquals("serit,tabela,muzik,medya", DashThemeInstaller.notes)
        val sayfa = File(klasor.root, "tema/kadran/alwaysDisplay/MediaInfo.qml").readText()
        assertTrue(sayfa.contains("property string torvetroMuzikBaslik"))
        assertTrue(File(klasor.root, "tema/kadran/cluster.qml").readText().contains("aktarımda alt şerit gizli"))
        assertTrue(GaugeAssistController.stripActive.value)
        // After the theme change the ADAS box hide is applied again.
        assertTrue(AdasBoxController.active)
        assertTrue(AdasBoxController.generation > nesil)

        // Another owner takes the strip: the theme is removed.
        tercih.edit().putString("kadranSeritSahibi", "yabanci").commit()
        GaugeAssistController.decideStripOwner(app, null, null)
        bekle { GaugeAssistController.stripState.value == "kapali" && !GaugeAssistController.stripActive.value }
        assertEquals("kapali", GaugeAssistController.stripState.value)
        assertFalse(File(klasor.root, "tema").exists())
        assertFalse(GaugeAssistController.stripActive.value)
    }
}
