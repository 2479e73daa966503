package app.torvetro.ui

/**
 * Holds the oku and yaz callbacks next to the base fields. yaz accepts any value, including null.
 */
class SceneOptionItem(
    id: String,
    ad: String,
    ust: String?,
    grup: String?,
    val oku: () -> Unit,
    val yaz: (Any?) -> Unit,
) : BaseItem(id, ad, ust, grup, false, 0) {
    /** Writes the option's new value (yaz), as BitrateMeter calls it. */
    val onWrite: (Any?) -> Unit get() = yaz
}
