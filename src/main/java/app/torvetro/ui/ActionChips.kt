package app.torvetro.ui

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.automation.Card
import app.torvetro.ui2.composeWith

/** The community card's chips (vote, connection, withdraw, inspect). */
object ActionChips {
    /**
     * One chip: [label], shown [selected] (the own vote), with an optional leading [icon] and trailing
     * [trailingIcon]; a [destructive] chip (withdraw) has its label in the error colour; [onClick] runs only
     * while [enabled].
     */
    @Composable
    fun Chip(
        label: String,
        selected: Boolean,
        icon: ImageVector?,
        trailingIcon: ImageVector?,
        destructive: Boolean,
        enabled: Boolean,
        onClick: () -> Unit,
    ) {
        FilterChip(
            selected = selected,
            onClick = onClick,
            label = {
                Text(label, color = if (destructive) MaterialTheme.colorScheme.error else androidx.compose.ui.graphics.Color.Unspecified)
            },
            enabled = enabled,
            leadingIcon = icon?.let { { Icon(it, contentDescription = null, modifier = Modifier) } },
            trailingIcon = trailingIcon?.let { { Icon(it, contentDescription = null) } },
        )
    }

    /**
     * The compiled form (explicit composer, changed flags, defaults mask): defaults only stand for parameters the
     * callers always pass, so every value is used as given.
     */
    fun Chip(
        label: String,
        selected: Boolean,
        icon: ImageVector?,
        trailingIcon: ImageVector?,
        destructive: Boolean,
        enabled: Boolean,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeWith(composer) { Chip(label, selected, icon, trailingIcon, destructive, enabled, onClick) }
}

/** The card carries the viewer's own vote (oyVerdimMi). */
internal val Card.votedByMe: Boolean get() = oyVerdimMi

/** The card's vote count (oy). */
internal val Card.votes: Int get() = oy
