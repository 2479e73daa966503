package app.torvetro.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.automation2.DurumEtiketi

/** An automation's status badge (the automation list's [app.automation2.BadgeChip]); a null modifier is the plain one. */
@Composable
fun BadgeChip(rozet: DurumEtiketi, modifier: Modifier?) {
    app.automation2.BadgeChip(rozet, modifier ?: Modifier)
}
