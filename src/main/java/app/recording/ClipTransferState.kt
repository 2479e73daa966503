package app.recording

/**
 * The defaults describe the idle state: kod "kapali", with zero offset and size.
 */
internal data class ClipTransferState(val kod: String = "kapali", val offset: Long = 0, val boyut: Long = 0) {

	override fun toString(): String {
		return "KlipAktarimDurumu(kod=$kod, offset=$offset, boyut=$boyut)"
	}
}
