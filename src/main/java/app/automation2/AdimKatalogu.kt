package app.automation2

/** Step types of the step picker. */
object AdimKatalogu {
    /** Block steps of the flow logic. */
    val mantikAdimlari: List<String> = listOf("eger", "degilse", "son")
}
