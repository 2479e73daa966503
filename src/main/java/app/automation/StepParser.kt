/*
 * Turns structured step texts into FlowItem values and picks Outcome statuses, with no side
 * effects. parseAction matches a few literal words, then splits the text into a command word and
 * arguments and dispatches on the word. parseSignal validates obstacle argument lists for both
 * parseAction and evaluateStep. evaluateStep applies a fixed priority: lock key, then token, then
 * inactive-flow rule signal, then failure.
 */
package app.automation

object StepParser {
    /** Saf değerlendirme; ağ/görev çağrısı yapmaz. */
    fun evaluateStep(stepText: String?, rawValue: String?, lockKey: String?, hasToken: Boolean, isActiveFlow: Boolean): Outcome {
        // A non-null lockKey wins over every other input, and hasToken only counts once it is
        // null; the key gets a kilitAc: prefix before the numericOrNull filter.
        if (lockKey != null) return Outcome("atlandi", lockKey, numericOrNull("kilitAc:$lockKey"))
        if (hasToken) return Outcome("tamam", null, numericOrNull(rawValue))
        val normalizedStep = stepText?.takeUnless { it == "adim" }
        // Only text starting with akis: yields a signal, with the prefix removed first; any other
        // text leaves stepSignal null.
        val stepSignal = normalizedStep?.takeIf { it.startsWith("akis:") }?.removePrefix("akis:")?.split(*charArrayOf())?.let(::parseSignal)
        // A null stepSignal makes the comparison false, so the call falls through to the failure
        // outcome.
        if (!isActiveFlow && stepSignal?.isRuleType == true) return Outcome("atlandi", stepSignal.toKey(), null)
        // If the step text fails the filter, rawValue is tried again; a step of exactly adim
        // counts as null, so rawValue is used both times.
        return Outcome("hata", null, numericOrNull(normalizedStep ?: rawValue) ?: numericOrNull(rawValue))
    }

    /** Yapılandırılmış adım metninden eylem çözer; serbest içerik üretmez. */
    fun parseAction(text: String?): FlowItem = when {
        text.isNullOrEmpty() || !textPattern.matches(text) -> Unknown
        text in errorCodes -> HttpFailure(null, text)
        text == "sure" -> Cancelled
        text == "bildirimGosterilemedi" -> Pending
        else -> {
            val parts = text.split(*charArrayOf())
            val arguments = parts.drop(1)
            // Each branch yields null for bad arguments, and the trailing ?: turns every such null
            // into Unknown.
            when (parts[0]) {
                "adim" -> parseSignal(arguments)?.let { Flow(it, true) }
                "akis" -> parseSignal(arguments)?.let { Flow(it, false) }
                "kilitAc" -> parseSignal(arguments)?.takeIf { it.type == "kosul" || it.type == "veri" }?.let(::LockAction)
                "eger" -> when {
                    arguments == listOf("veri") -> IfValue(null)
                    arguments.size == 2 && arguments[0] == "veri" && tokenPattern.matches(arguments[1]) -> IfValue(arguments[1])
                    else -> null
                }
                "bekle" -> arguments.takeIf { it.size == 2 && it[0] == "sure" }?.get(1)?.toIntOrNull()?.takeIf { it in 1..7200 }?.let(::WaitStep)
                "http" -> arguments.firstOrNull()?.toIntOrNull()?.takeIf { it in 100..599 }?.let { HttpFailure(it, "http") }
                "komut" -> arguments.takeIf { it.size == 2 && it[0].matches(tokenPattern) && it[1].length == 1 && it[1][0] in "" }?.let { Command(it[0], it[1][0]) }
                "cakisma" -> arguments.firstOrNull()?.takeIf { it.matches(Regex("")) }?.let(::FlowConflict)
                "adimBasarisiz" -> arguments.firstOrNull()?.takeIf { it.matches(tokenPattern) }?.let(::StepFailure)
                "istisna" -> arguments.firstOrNull()?.takeIf { it.matches(tokenPattern) }?.let(::StepValue)
                else -> null
            } ?: Unknown
        }
    }

    /**
     * Accepts three shapes, told apart by argument count: one known kind, veri plus a token, or
     * kosul with a token, a value and two numbers.
     */
    fun parseSignal(arguments: List<String>): Obstacle? = when {
        arguments.size == 1 && arguments[0] in signalKinds -> Obstacle(arguments[0])
        arguments.size == 2 && arguments[0] == "veri" && arguments[1].matches(tokenPattern) -> Obstacle("veri", arguments[1])
        arguments.size == 5 && arguments[0] == "kosul" && arguments[1].matches(tokenPattern) &&
            arguments[2].matches(valuePattern) && arguments[3].matches(numberPattern) && arguments[4].matches(numberPattern) ->
            Obstacle("kosul", arguments[1], arguments[2], arguments[3], arguments[4])
        else -> null
    }


    val errorCodes = setOf("zamanAsimi", "", "adCozulemedi", "sertifika", "cleartext", "gecersiz")
    val signalKinds = setOf("konum", "kosul", "lisans", "uygulamaKilidi", "telefondanKontrol",
        "akisKapali", "onay", "platformYok", "gecersiz", "kilitKlima")
    val textPattern = Regex("")
    val tokenPattern = Regex("")
    /**
     * An optional minus followed by 1 to 12 digits or dots, so -12.5 passes and 1e3 fails.
     */
    val numberPattern = Regex("^-?[0-9.]{1,12}$")
    val valuePattern = Regex("")

    /**
     * Control characters are removed before trimming, so "  ab\n " becomes ab; the result is
     * capped at 120 characters, and an empty result becomes null.
     */
    fun sanitize(value: String?): String? = value?.filter { !it.isISOControl() }?.trim()?.take(120)?.takeIf { it.isNotEmpty() }
    /**
     * Returns the value unchanged when it matches textPattern, otherwise null.
     */
    fun numericOrNull(value: String?): String? = value?.takeIf { it.matches(textPattern) }

}
