/*
 * Declares a BaseItem subtype holding an optional action, enabled flag and callback ac.
 */
package app.torvetro.ui

class AdBanner(
    key: String?,
    ad: String,
    state: String?,
    detail: String?,
    val action: (() -> Any?)? = null,
    val enabled: Boolean = false,
    label: Boolean = false,
    val ac: (Any?) -> Unit,
) : BaseItem(key, ad, state, detail, label, 0)
