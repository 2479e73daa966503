/*
 * Builds item lambdas for a profile list and an app grid. A profile item compares its ProfileKind
 * with the active one in profileState, picks a description from the pending, customised or default
 * case, and passes a remembered ProfileSelectAction to SelectableOption. An app item is marked
 * selected when the shared ConnectionState has type "uygulama" and the same package name, and is
 * drawn as a clipped, bordered, clickable column with an icon and a label.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.SelectableOption
import app.launcher.AppEntry
import app.launcher.SelectAction
import app.theme.LocalAppTheme
import app.theme.itemLabelTextStyle
import app.util.LocaleTable
import app.torvetro.arac.gosterge.ConnectionState
import app.torvetro.ui2.ProfileKind
import app.torvetro.ui2.ProfileState
import kotlin.enums.EnumEntries

/**
 * Profiles are looked up by index, so the lazy list's item count must not exceed the number of
 * entries.
 */
internal fun profileItemContent(
    profiles: EnumEntries<ProfileKind>,
    profileState: MutableState<ProfileState>,
    context: Context,
    pendingProfile: MutableState<ProfileKind?>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val profile = profiles[index]
    val selected = profile == profileState.value.active

    // A profile waiting for confirmation asks for it; a customised active profile says so.
    val description = if (pendingProfile.value == profile) {
        // The pending check comes first, so a pending profile shows the confirmation text even
        // when it is also the active, customised one.
        LocaleTable.text("pp.onay")
    } else if (selected && profileState.value.customized) {
        // The customised text receives the profile's normal description as the named argument
        // "aciklama", so it wraps rather than replaces that description.
        LocaleTable.text(
            "pp.seninDuzenin",
            "aciklama" to LocaleTable.text("profil." + profile.key + ".aciklama"),
        )
    } else {
        // Profile key "k" reads its description from "profil.k.aciklama"; the title on the next
        // line uses "profil.k".
        LocaleTable.text("profil." + profile.key + ".aciklama")
    }
    val title = LocaleTable.text("profil." + profile.key)

    val onClick = remember(selected, profileState, profile, context) {
        // Selected is a key, so the action is rebuilt when selection flips; pendingProfile is not
        // a key, and the action keeps the holder it was given.
        ProfileSelectAction(selected, profile, context, profileState, pendingProfile)
    }

    SelectableOption(
        selected = selected,
        title = title,
        description = description,
        onClick = onClick,
    )
}

/**
 * Both conditions must hold: an entry whose package matches under another type is not selected.
 * Clicks are accepted only while the ConnectionState's enabled flag is true.
 */
internal fun appItemContent(
    apps: List<AppEntry>,
    shape: Shape,
    context: Context,
    selectionState: MutableState<ConnectionState>,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val entry = apps[index]
    val selected = selectionState.value.type == "uygulama" &&
        selectionState.value.packageName == entry.packageName

    Column(
        modifier = Modifier
            .clip(shape)
            .background(
                if (selected) LocalAppTheme.current.colors.selectedSurface else LocalAppTheme.current.colors.surface,
            )
            .border(
                1.dp,
                if (selected) LocalAppTheme.current.colors.selectedOutline else LocalAppTheme.current.colors.outline,
                shape,
            )
            .clickable(
                enabled = selectionState.value.enabled,
                onClick = remember(selected, context, entry) { SelectAction(selected, context, entry) },
            )
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Apps without an icon keep the same layout through an empty placeholder.
        entry.icon?.let {
            // The icon has no content description, so accessibility services rely on the label
            // text below it.
            Image(
                bitmap = it,
                contentDescription = null,
                modifier = Modifier.size(44.dp),
            )
        } ?: Spacer(Modifier.size(44.dp))

        // A single line with ellipsis keeps every tile at the same height however long the app's
        // name is.
        Text(
            entry.label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = itemLabelTextStyle(),
        )
    }
}
