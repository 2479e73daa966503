package app.torvetro.ui

import androidx.compose.runtime.Composable

/** Seçenek listesinden değer seçilen ayar satırı. */
internal class ChoiceRow(
    key: String?,
    ad: String,
    value: String?,
    hint: String?,
    val secenekler: () -> List<Pair<String, String>>,
    val mevcut: () -> String,
    val sec: (String) -> Unit,
    val subtitle: String? = null,
    val icon: (@Composable () -> Unit)? = null
) : BaseItem(key, ad, value, hint)
