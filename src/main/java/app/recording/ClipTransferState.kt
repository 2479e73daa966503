package app.recording

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The defaults describe the idle state: kod "kapali", with zero offset and size.
 */
internal data class ClipTransferState(val kod: String = "kapali", val offset: Long = 0, val boyut: Long = 0) {

	companion object {
		/** The clip transfer's current progress; the idle value when no job runs. */
		@JvmField
		val progress = MutableStateFlow(ClipTransferState())

		/** While set, the transfer job refuses every request with "izin". */
		@Volatile
		@JvmField
		var paused = false

		/** Back to idle progress (a new job code). */
		fun reset() {
			progress.value = ClipTransferState()
		}
	}

	override fun toString(): String {
		return "KlipAktarimDurumu(kod=$kod, offset=$offset, boyut=$boyut)"
	}
}
