package vehicle

/** How the model picker treats a tap on the chosen model: [clearable] clears the choice. */
data class SelectionConfig(
    val clearable: Boolean = false,
)
