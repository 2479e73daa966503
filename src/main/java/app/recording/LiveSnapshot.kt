/*
 * Holds an id, a DetectionBox2 and a level, printed with Turkish labels.
 */
package app.recording

data class LiveSnapshot(val id: Int, val box: DetectionBox2, @JvmField val level: Int) {
    override fun toString(): String = "Anlik(kimlik=$id, kutu=$box, seviye=$level)"
}
