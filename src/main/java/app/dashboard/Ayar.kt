package app.dashboard

/** Dashboard display settings. */
data class Ayar(
    val tasarim: StringCallback = StringCallback.UFUK,
    val havaya: Boolean = true,
    val moda: Boolean = true,
    val cevre: Boolean = true,
    val kadranTepe: Boolean = true,
    val kadranBuyuk: Boolean = false,
    val sonLevha: Boolean = false,
)
