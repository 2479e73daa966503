package app.torvetro.ui

import androidx.compose.runtime.Composable

/** Seçenek listesinden değer seçilen ayar satırı. */
class ChoiceRow(
    key: String?,
    ad: String,
    value: String?,
    hint: String?,
    val secenekler: () -> List<Pair<String, String>>,
    val mevcut: () -> String,
    val sec: (String) -> Unit,
    val subtitle: String? = null,
    val icon: (@Composable () -> Unit)? = null
) : BaseItem(key, ad, value, hint) {
    /** The row's name, subtitle and note as DividerLayout's info card shows them. */
    val title: String get() = label
    val description: String? get() = subtitle ?: value
    val footnote: String? get() = hint

    /** The chosen option's text; the stored key itself when no option has it. */
    fun current(): String = mevcut().let { key -> secenekler().firstOrNull { it.first == key }?.second ?: key }

    /** The row's own content (its icon), drawn below the card. */
    val extraContent: (@Composable () -> Unit)? get() = icon
}
