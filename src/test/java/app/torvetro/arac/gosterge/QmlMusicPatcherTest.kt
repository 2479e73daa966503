package app.torvetro.arac.gosterge

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The cluster music QML patch: the title comes from the shared media file, shown as plain text; unknown or patched files are refused. */
class QmlMusicPatcherTest {
    private val qml = """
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

    @Test
    fun patchesTheAnchorsOnceAndRefusesOtherFiles() {
        val yamali = QmlMusicPatcher.patch(qml)
        val satirlar = yamali.lines()
        assertTrue(yamali.contains("property string torvetroMuzikBaslik: \"\""))
        assertTrue(yamali.contains("r.open(\"GET\", \"file:///data/cells/cell2-rw/data/media/0/.cluster/torvetro-medya.json\")"))
        assertEquals("            mediaString = torvetroSecilenMetin()", satirlar.single { it.trim().startsWith("mediaString =") })
        assertEquals("textFormat: Text.PlainText", satirlar[satirlar.indexOfFirst { it.contains("id: m_Text") } + 1].trim())
        assertTrue(yamali.contains("function onMediaInfoStringChanged() {\n            if (torvetroMuzikKipi !== \"oem\" && mediaString === torvetroSecilenMetin()) return;"))

        assertThrows(IllegalArgumentException::class.java) { QmlMusicPatcher.patch(yamali) }
        assertThrows(IllegalArgumentException::class.java) { QmlMusicPatcher.patch(qml.replace("id: m_Text", "id: m_Text2")) }
        assertThrows(IllegalArgumentException::class.java) { QmlMusicPatcher.patch(qml + "\nItem {\n    id: rootId\n}") }
    }
}
