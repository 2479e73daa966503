/*
 * Holds one change: its time, an add flag and its evidence. Equality and the hash use all three
 * fields.
 */
package app.recording

internal data class ChangeRecord(
	@JvmField val zaman: Long,
	val ekle: Boolean,
	val kanit: Evidence2,
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ChangeRecord) return false

		if (zaman != other.zaman) return false
		if (ekle != other.ekle) return false
		if (kanit != other.kanit) return false

		return true
	}

	override fun hashCode(): Int {
		var result = zaman.hashCode()
		result = 31 * result + ekle.hashCode()
		result = 31 * result + kanit.hashCode()
		return result
	}

	override fun toString(): String {
		return "Degisim(zaman=$zaman, ekle=$ekle, kanit=$kanit)"
	}
}
