package app.torvetro.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.torvetro.arac.veri.AracKimligi

// ==================== YARDIMCI BİLEŞENLER ====================

@Composable fun VehicleHeader() {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val info by AracKimligi.bilgi.collectAsState()
    val colorMap   by ColorThemes.colorMapFlow.collectAsState()
    val packageMap by PackManager.packageMap.collectAsState()

    // colorMap and packageMap are not passed to loadProfile. They are keys only, so any new
    // emission from either flow reloads the profile.
    val profile = remember(info.modelName, colorMap, packageMap) { CarProfiles.loadProfile(context, info.modelName) }
    val image = VehicleImageCache.rememberVehicleBitmap(context, profile, colors.carColor, false)

    // Görseli, sınırlayıcı kutunun merkezine göre hizala
    val bounds = profile.bounds
    // If the bounds are fractions of the image, each bias is twice the box midpoint minus one. For
    // example, bounds[0] = 0.2 and bounds[2] = 0.6 give a horizontal bias of -0.2. coerceIn keeps
    // the result inside BiasAlignment's -1..1 range.
    val alignment = BiasAlignment(
        (bounds[0] + bounds[2] - 1f).coerceIn(-1f, 1f),
        (bounds[1] + bounds[3] - 1f).coerceIn(-1f, 1f),
    )

    // Sizes are design units divided by 1.5. For example, 360 gives a height of 240dp.
    Box(
        Modifier
            .fillMaxWidth()
            .height((360 / 1.5f).dp)
            .padding(bottom = (6 / 1.5f).dp)
            .surfaceCard(RoundedCornerShape((28 / 1.5f).dp))
            .clip(RoundedCornerShape((28 / 1.5f).dp))
    ) {
        // While image is null, the card is drawn empty but keeps its fixed height.
        if (image != null) {
            Image(image, AracKimligi.modelAdi(info.modelName), Modifier.fillMaxSize(), alignment, ContentScale.Fit)
        }
    }
}

// ==================== YARDIMCI BİLEŞENLER ====================

/** Düzenleme penceresi */
@Composable fun VehicleDetailSection(
    vehicle: VehicleNote,
    onDismiss: () -> Unit,
) {
    val colors = LocalAppColors.current
    // The note is read only once. A different vehicle passed in while the dialog is shown does not
    // reset the text.
    var noteText by remember { mutableStateOf(vehicle.note()) }
    val focusRequester = remember { FocusRequester() }

    // The Unit key makes this run once when the dialog enters composition, not on every keystroke.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // Turning off the platform width lets fillMaxWidth span the full window.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(Modifier.fillMaxWidth().background(colors.fill)) {
            TextField(
                value = noteText,
                onValueChange = { noteText = it },
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            )
        }
    }
}

@Composable fun PaddedContent(content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxWidth().surfaceCard(RoundedCornerShape((24 / 1.5f).dp)), verticalArrangement = Arrangement.Top) {
        content()
    }
}

@Composable fun InfoRow(icon: ImageVector?, label: String, value: String?) {
    val colors = LocalAppColors.current
    Row(
        Modifier.padding(top = (4 / 1.5f).dp, bottom = (6 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((18 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, no tile is drawn and no spacing is reserved for it.
        if (icon != null) {
            Box(
                Modifier.size((64 / 1.5f).dp).clip(RoundedCornerShape((18 / 1.5f).dp)).background(colors.accent),
                contentAlignment = Alignment.Center,
            ) {
                Icon(icon, null, modifier = Modifier.size((30 / 1.5f).dp), tint = colors.siyah)
            }
        }
        Column {
            Text(label, maxLines = 1, style = KartStyles.heading(-0.02f, 34, 500).copy(color = colors.accent))
            // The second line is skipped when the value is null, empty or only whitespace.
            if (!value.isNullOrBlank()) {
                Text(
                    value,
                    Modifier.padding(top = (2 / 1.5f).dp),
                    style = KartStyles.body(19).copy(color = colors.subtle),
                )
            }
        }
    }
}

@Composable fun SelectableItem(item: BaseItem, isSelected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    // Selected items swap accent and fill between the tile and its icon.
    val bg = if (isSelected) colors.accent else colors.fill
    val fg = if (isSelected) colors.siyah else colors.accent

    // The modifier order matters. The clip or card comes before clickable, so the ripple follows
    // the rounded shape. Padding comes after it, so the padded area is also tappable.
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = (68 / 1.5f).dp)
            .then(
                if (isSelected) Modifier.surfaceCard(RoundedCornerShape((20 / 1.5f).dp))
                else Modifier.clip(RoundedCornerShape((20 / 1.5f).dp))
            )
            .clickable(role = Role.Button, onClick = onClick)
            // Seçili durumu erişilebilirlik servislerine bildir
            .semantics { selected = isSelected }
            .padding(horizontal = (14 / 1.5f).dp, vertical = (8 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((16 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.size((48 / 1.5f).dp).clip(RoundedCornerShape((14 / 1.5f).dp)).background(bg),
            contentAlignment = Alignment.Center,
        ) {
            Icon(item.icon, null, modifier = Modifier.size((24 / 1.5f).dp), tint = fg)
        }
        // The weight gives the text the remaining width, so a long subtitle ends in an ellipsis
        // instead of pushing the row wider.
        Column(Modifier.weight(1f)) {
            Text(item.title, maxLines = 1, style = KartStyles.body(21, 500).copy(color = colors.accent))
            Text(
                item.subtitle,
                Modifier.padding(top = (2 / 1.5f).dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = KartStyles.body(15).copy(color = colors.subtle),
            )
        }
    }
}
