package app.torvetro.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// Camera screen composables.
object CameraScreens {
    // Draws one detail item: an optional divider, title and subtitle, and the trailing
    // content chosen by the item's type. Sizes are design units scaled by 1 / 1.5.
    @Composable
    fun DetailItem(
        item: BaseItem,
        showLeading: Boolean,
        highlighted: Boolean,
        menu: DrawerMenu,
        onItemClick: (BaseItem) -> Unit
    ) {
        val colors = LocalAppColors.current
        var showSheet by remember { mutableStateOf(false) }
        // Starts at the current highlight state so the first composition shows it without
        // animating; later changes fade over 240 ms.
        val anim = remember { Animatable(if (highlighted) 1f else 0f) }
        LaunchedEffect(highlighted) { anim.animateTo(if (highlighted) 1f else 0f, tween(240)) }

        // Each tap handler is remembered with its own keys so the row gets a stable lambda. Item
        // types outside these four throw during composition.
        val onTap = when (item) {
            is IconType -> remember(item) { { item.onCheckedChange(!item.checked()) } }
            is ChoiceRow -> remember(item, onItemClick) { { onItemClick(item) } }
            is AdBanner -> remember(item, menu) { { menu.select(item) } }
            is NoteEditorState -> remember { { showSheet = true } }
            else -> throw NoWhenBranchMatchedException()
        }
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The 1 dp divider above the row appears only when showLeading is set.
            if(showLeading){
                Spacer(
                    Modifier
                        .fillMaxWidth(fraction = 1f)
                        .height(1.dp)
                        .background(colors.hat, RectangleShape)
                )
            }
            // Design sizes divided by 1.5, e.g. a 84 minimum height gives 56 dp and the 24/12
            // padding gives 16/8 dp. The tint follows the animation up to 24% accent alpha.
            Row(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = (84 / 1.5f).dp)
                    .background(colors.accent.copy(alpha = anim.value * 0.24f), RectangleShape)
                    .clickable(role = Role.Button, onClick = onTap)
                    .semantics(mergeDescendants = true) {}
                    .padding(horizontal = (24 / 1.5f).dp, vertical = (12 / 1.5f).dp),
                horizontalArrangement = Arrangement.spacedBy((18 / 1.5f).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The bar appears only while highlighted, so it vanishes at once on unhighlight
                // while the background tint is still fading.
                if (highlighted) {
                    Spacer(
                        Modifier
                            .width((4 / 1.5f).dp)
                            .height((48 / 1.5f).dp)
                            .background(colors.accent.copy(alpha = anim.value), RectangleShape)
                    )
                }
                // Weight lets the text take the remaining width, so the trailing controls keep
                // their natural size and long labels ellipsize.
                Column(Modifier.weight(1f)) {
                    // A dismissable ad banner gets the emphasis colour for its label.
                    Text(
                        item.label, overflow = TextOverflow.Ellipsis, maxLines = 1, style = textTab(22, 500).copy(
                            color = if (item is AdBanner && item.dismissable) colors.emphasis
                            else colors.foreground
                        )
                    )
                    // A null or blank value shows no subtitle line.
                    if (item.value != null && item.value?.isNotBlank() == true) {
                        Text(
                            item.value, style = textTab(17).copy(color = colors.bar40), modifier = Modifier.padding(top = (3 / 1.5f).dp),
                            overflow = TextOverflow.Ellipsis, maxLines = 2
                        )
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp), verticalAlignment = Alignment.CenterVertically) {
                    when (item) {
                        is IconType ->{
                            val v = item.checked()
                            SettingSwitchRow(
                                v, item.label, onCheckedChange = remember(item) { UnaryDispatch(item, 24) }
                            )
                        }
                        is ChoiceRow -> {
                            val cur = item.selectedKey()
                            // If no option matches the selected key, no swatch is drawn and the
                            // label falls back to a dash.
                            val opt = item.options().firstOrNull { it.key == cur }
                            opt?.color?.let {
                                Spacer(
                                    Modifier
                                        .size((22 / 1.5f).dp)
                                        .clip(CircleShape)
                                        .background(it, RectangleShape)
                                        .border(1.dp, colors.hat, CircleShape)
                                )
                            }
                            Text(opt?.label ?: "—", maxLines = 1, style = textTab(20).copy(color = colors.bar40))
                            Icon(IconCatalog.openIcon(), contentDescription = null, modifier = Modifier.size((22 / 1.5f).dp), tint = colors.bar40)
                        }
                        is AdBanner -> {
                            // Read so that the row recomposes when the counter changes.
                            AdsState.counterState.collectAsState().value
                            // A missing trailing text, or one that returns null, leaves only the
                            // open icon.
                            item.trailingText?.invoke()?.let {
                                Text(
                                    it, Modifier.widthIn(max = (420 / 1.5f).dp), overflow = TextOverflow.Ellipsis, maxLines = 1,
                                    style = textTab(20).copy(color = colors.bar40)
                                )
                            }
                            Icon(IconCatalog.openIcon(), contentDescription = null, modifier = Modifier.size((22 / 1.5f).dp), tint = colors.bar40)
                        }
                        is NoteEditorState -> {
                            // Blank note text is treated like null, so only the edit icon shows.
                            item.text().let { if (it?.isBlank()==true) null else it }?.let {
                                Text(it, maxLines = 1, style = textTab(20).copy(color = colors.bar40))
                            }
                            Icon(IconCatalog.editIcon(), contentDescription = null, modifier = Modifier.size((22 / 1.5f).dp), tint = colors.bar40)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        // The note sheet is drawn outside the column and only for note items. showSheet is local,
        // so it resets if this item leaves composition.
        if (showSheet && item is NoteEditorState) {
            val onDismiss =
                remember { { showSheet = false } }
            VehicleDetailSection(item, onDismiss)
        }
    }
}
