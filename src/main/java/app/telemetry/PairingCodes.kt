package app.telemetry

import java.security.SecureRandom
import java.util.regex.Pattern

/** Pairing code format and generation. */
internal object PairingCodes {
    const val CODE_FORMAT_VERSION: Int = 0

    /** Canonical `ABCD-EFGH` code shape (8 characters from the unambiguous alphabet). */
    private val CODE_GEOMETRY: Pattern = run { Pattern.compile("^[A-HJ-NP-Z2-9]{4}-[A-HJ-NP-Z2-9]{4}$") }

    // The same code without the dash.
    private val HUMAN_CODE_GEOMETRY: Pattern = Pattern.compile("^[A-HJ-NP-Z2-9]{8}$")

    /** 8 pairing-code characters from the unambiguous alphabet (no I, O, 0 or 1). */
    fun generateCode(random: SecureRandom): String = buildString {
        repeat(8) {
            // The alphabet has exactly 32 characters, so nextInt(32) picks each one evenly. That
            // gives 32^8 = 2^40 possible codes.
            val n = random.nextInt(32)
            append(ALPHABET[n])
        }
    }

    /**
     * The length must stay 32 to match nextInt(32).
     */
    private const val ALPHABET: String = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
}
