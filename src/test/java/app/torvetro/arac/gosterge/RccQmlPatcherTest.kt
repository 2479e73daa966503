package app.torvetro.arac.gosterge

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The cluster QML patches for projection: an item is scaled away only when nothing else sets or animates
 * its scale, and the sign patch needs both main signs.
 */
class RccQmlPatcherTest {
    private fun qml(vararg govde: String) =
        (listOf("import com.byd.DataSource 1.0", "Item {", "    id: muzikId", "    width: 100") + govde + "}").joinToString("\n")

    private fun medya(kaynak: String) = RccQmlPatcher.patchMediaLayout(kaynak, true)

    @Test
    fun mediaItemScaledOnlyWhenItsScaleIsFree() {
        // A child's own scale does not count.
        val yamali = medya(qml("    Text { scale: 2 }"))
        assertEquals(setOf("medya"), yamali.activeKinds)
        assertEquals("    scale: DataSource.naviType === DataSource.NAVI_TYPE_FULL_SCREEN ? 0 : 1 // Yoldaş: aktarımda müzik satırı gizli",
            yamali.lockedKey!!.lines()[3])
        // Its own scale, a write to muzikId.scale, or an animation of it leave the file as it is.
        for (engel in listOf("    scale: 1", "    Component.onCompleted: muzikId.scale = 2",
                "    NumberAnimation {\n        target: muzikId\n        property: \"scale\"\n    }")) {
            val kaynak = qml(engel)
            assertEquals(emptySet<String>(), medya(kaynak).activeKinds)
            assertEquals(kaynak, medya(kaynak).lockedKey)
        }
        assertEquals(emptySet<String>(), RccQmlPatcher.patchMediaLayout(qml(), false).activeKinds)
        assertThrows(IllegalArgumentException::class.java) { medya("Item {\n    id: muzikId\n}") }
    }

    @Test
    fun aScaleSetAboveTheIdLineLeavesTheItemAsItIs() {
        val kaynak = listOf("import com.byd.DataSource 1.0", "Item {", "    scale: 1", "    id: muzikId", "    width: 100", "}").joinToString("\n")
        assertEquals(emptySet<String>(), medya(kaynak).activeKinds)
        assertEquals(kaynak, medya(kaynak).lockedKey)
    }

    @Test
    fun signsHiddenOnlyWhenBothMainSignsCanBe() {
        val iki = "import com.byd.DataSource\nItem {\n  Image {\n    id: trafficSignRecognitionId\n  }\n" +
            "  Image {\n    id: speedLimitWarningLight\n  }\n}"
        val yamali = RccQmlPatcher.patchSpeedSignLayout(iki, false)
        assertEquals(setOf("tabela"), yamali.activeKinds)
        // Each scale line goes right under its own id line.
        val satirlar = yamali.lockedKey!!.lines()
        assertEquals(listOf(4, 8), satirlar.indices.filter { satirlar[it].trim().startsWith("scale: DataSource.naviType") })
        assertTrue(satirlar[7].trim() == "id: speedLimitWarningLight")
        assertEquals(emptySet<String>(),
            RccQmlPatcher.patchSpeedSignLayout(iki.replace("speedLimitWarningLight", "baskaId"), true).activeKinds)
    }
}
