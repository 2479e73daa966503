package app.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.torvetro.ui2.composeWith

object Hints {
    /** The muted one-line hint an empty list shows. */
    fun EmptyHint(text: String, modifier: Modifier?, composer: Composer, changed: Int) = composeWith(composer) {
        Text(text, modifier ?: Modifier, color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Start)
    }
}
