/*
 * Describes one library entry: its kind, text, category, order, options and keywords, plus a
 * summary computed when first needed.
 */
package app.automation2

import app.torvetro.ui.DeferredTask

data class LibraryItem(
    val type: ActionKind,
    val identifier: String,
    val name: String,
    val description: String,
    val category: String,
    val order: Int,
    val options: List<LibraryOption>,
    val keywords: String
) {
    /**
     * The DeferredTask built from this item with mode 4 runs only on the first read of summary,
     * and the result is cached; lazy without a mode argument synchronizes that first run.
     */
    val summary by lazy(DeferredTask(this, 4))

    override fun toString(): String =
        "KutuphaneOgesi(tur=$type, kimlik=$identifier, ad=$name, aciklama=$description, kategori=$category, " +
            "sira=$order, secenekler=$options, anahtarKelimeler=$keywords)"
}
